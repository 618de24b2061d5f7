/*
 * Builds the password-change body under operation "1002". The new password and validation code
 * come from the constructor. buildEntity adds client info, then the DataCener user name and token
 * with the group and the operation code, and serializes the bean.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.MainUpdatePassWordReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 修改密码请求
 * 
 */
public class UpdatePasswordRequest extends BaseRequest {
	private String operationCode = "1002";

	private final MainUpdatePassWordReqBean requestBean = new MainUpdatePassWordReqBean();

	public UpdatePasswordRequest(String pwd, String validatecode) {
		requestBean.setPassword(pwd);
		requestBean.setValidatecode(validatecode);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;

		try {

			// Runs before the session setters, so their values win for any field both write.
			BeanCopier.cpoyObjAttr(getClientInfo(), requestBean, BeanCopier.class);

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

		return entity;
	}

}
