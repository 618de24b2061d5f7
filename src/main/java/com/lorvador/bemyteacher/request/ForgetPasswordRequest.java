/*
 * Builds the forgotten-password body under operation "1006". The user name, password and
 * validation code are given to the constructor. buildEntity then adds client info, the group and
 * the operation code before serializing.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.MainForgetPassWordReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 忘记密码接口
 */
public class ForgetPasswordRequest extends BaseRequest {
	private String operationCode = "1006";

	private final MainForgetPassWordReqBean requestBean = new MainForgetPassWordReqBean();
	

	public ForgetPasswordRequest(String username, String password, String validatecode) {
		requestBean.setPassword(password);
		requestBean.setUserName(username);
		requestBean.setValidatecode(validatecode);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;
		try {
			BeanCopier.cpoyObjAttr(getClientInfo(), requestBean, BeanCopier.class);
			
			DataCener dc = DataCener.getInstance();
			// The session user is not applied here and no token is sent. The DataCener check gates
			// only the group and the operation code.
			if (dc != null) {
				requestBean.setGroup(AppConstants.getGroup());
				requestBean.setOperation(operationCode);
			}

			entity = toStringEntity(requestBean);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return entity;
	}
	
}
