/*
 * Builds the body that requests a validation code for a mobile number under operation "1004". The
 * number is set in the constructor. buildEntity adds client info, the group, the DataCener user
 * name and the operation code before serializing. No token is set.
 */
package com.lorvador.bemyteacher.request;

import com.lorvador.bemyteacher.bean.req.MainGetValidateCodeReqBean;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.datacenter.DataCener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

/**
 * 获取验证码请求
 */
public class ValidateCodeRequest extends BaseRequest {
	private String operationCode = "1004";
	private final MainGetValidateCodeReqBean requestBean = new MainGetValidateCodeReqBean();
	

	public ValidateCodeRequest(String mobile) {
		requestBean.setMobile(mobile);
	}

	@Override
	public HttpEntity buildEntity() {
		StringEntity entity = null;

		try {

			BeanCopier.cpoyObjAttr(this.getClientInfo(), requestBean, BeanCopier.class);

			DataCener dc = DataCener.getInstance();
			// Without a DataCener instance, the body holds only client info and the mobile number.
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
