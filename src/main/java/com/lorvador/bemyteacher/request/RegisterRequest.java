/*
 * Builds the registration body under operation "1001". The password, validation code and user id
 * are set on the bean in the constructor. The user name is held in a field and applied in
 * buildEntity, together with client info, the group and the operation code.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.MainRegisterReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 注册请求
 */
public class RegisterRequest extends BaseRequest {
	private String operationCode = "1001";

	private final MainRegisterReqBean requestBean = new MainRegisterReqBean();
	private String userName = null;

	public RegisterRequest(String username, String password,
			String validatecode, String userid) {
		this.userName = username;
		requestBean.setPassword(password);
		requestBean.setValidatecode(validatecode);
		requestBean.setUserid(userid);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;

		try {
			BeanCopier.cpoyObjAttr(getClientInfo(), requestBean, BeanCopier.class);

			DataCener dc = DataCener.getInstance();
			// The stored user name is written only after the copy step and only when a DataCener
			// instance exists. Otherwise this class sets no user name on the bean.
			if (dc != null) {
				requestBean.setGroup(AppConstants.getGroup());
				requestBean.setUserName(this.userName);
				requestBean.setOperation(operationCode);
			}

			entity = toStringEntity(requestBean);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entity;
	}
}
