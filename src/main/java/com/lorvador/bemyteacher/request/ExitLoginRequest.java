/*
 * Builds the logout body under operation "1003". buildEntity fills a MainExitLoginReqBean with
 * client info, the group, and the DataCener user name and token, plus the operation code. It
 * returns the bean as a string entity.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.MainExitLoginReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 退出登录请求类
 * 
 */
public class ExitLoginRequest extends BaseRequest {
	private String operationCode = "1003";
	private final MainExitLoginReqBean requestBean = new MainExitLoginReqBean();
	

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {

			BeanCopier.cpoyObjAttr(this.getClientInfo(), requestBean, BeanCopier.class);

			DataCener dc = DataCener.getInstance();
			if (dc != null) {
				requestBean.setGroup(AppConstants.getGroup());
				requestBean.setUserName(dc.getUsername());
				requestBean.setToken(dc.getToken());
				requestBean.setOperation(operationCode);
			}
			entity = toStringEntity(requestBean);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Null when serialization or any earlier step throws, since the catch only prints the
		// trace.
		return entity;
	}

}
