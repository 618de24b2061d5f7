/*
 * Builds a login body under operation "1000". It carries a password and a push user id from the
 * constructor, plus client info, the group and the DataCener user name added in buildEntity. No
 * token is set. The bean is kept for the life of the request.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.MainLoginReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 带推送用户ID的登陆请求
 */
public class PushLoginRequest extends BaseRequest {
	private String operationCode = "1000";
	private final MainLoginReqBean requestBean = new MainLoginReqBean();
	

	public PushLoginRequest(String password, String pushUserId) {
		requestBean.setPassword(password);
		requestBean.setPushuserid(pushUserId);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;

		try {

			BeanCopier.cpoyObjAttr(this.getClientInfo(), requestBean, BeanCopier.class);

			DataCener dc = DataCener.getInstance();
			// The user name comes from DataCener, not from the constructor.
			if (dc != null) {
				requestBean.setGroup(AppConstants.getGroup());
				requestBean.setUserName(dc.getUsername());
				requestBean.setOperation(operationCode);
			}

			entity = toStringEntity(requestBean);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entity;
	}
	
}
