/*
 * Builds the body for a paged message user list under operation "40000". Offset and count come
 * from the constructor, and the URL is inherited from BaseUrlRequest. buildEntity adds client
 * info, then the group, user name, token and operation code, before serializing.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.MessageUserListReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class MessageUserListRequest extends BaseUrlRequest{
	private String operationCode = "40000";
	private final MessageUserListReqBean requestBean = new MessageUserListReqBean();
	
	public MessageUserListRequest(Long offset, Long count){
		requestBean.setOffset(offset);
		requestBean.setCount(count);
	}
	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		
		try {		
			// Runs first, so the session values set below take precedence over any matching fields
			// it writes.
			BeanCopier.cpoyObjAttr(this.getClientInfo(), requestBean, BeanCopier.class);
			DataCener dc = DataCener.getInstance();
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
