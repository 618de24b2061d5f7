/*
 * Builds the body for operation "40003" with no caller-supplied fields. buildEntity fills the bean
 * with client info, then the group, user name and token from DataCener, then the operation code.
 * The URL is inherited from BaseUrlRequest.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.GetSystemUnreadMsgReqBean;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.common.AppConstants;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class SystemUnreadMsgRequest extends BaseUrlRequest {

	private String operationCode = "40003";
	private final GetSystemUnreadMsgReqBean requestBean = new GetSystemUnreadMsgReqBean();
	
	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		
		try {		
			BeanCopier.cpoyObjAttr(this.getClientInfo(), requestBean, BeanCopier.class);
			DataCener dc = DataCener.getInstance();
			// A missing DataCener instance leaves only the client info in the body.
			if (dc != null) {
				this.requestBean.setGroup(AppConstants.getGroup());
				this.requestBean.setUserName(dc.getUsername());
				this.requestBean.setToken(dc.getToken());
				this.requestBean.setOperation(operationCode);
			}
			entity = toStringEntity(requestBean);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entity;
	}

}
