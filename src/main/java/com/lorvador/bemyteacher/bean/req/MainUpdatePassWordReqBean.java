/*
 * Password change request with the same two added fields as MainForgetPassWordReqBean, and no
 * check is made on either value.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 修改密码，请求
 */
public class MainUpdatePassWordReqBean extends BaseClientInfoBean {

	/** 新密码 */
	private String password;
	/** 短信验证码 */
	private String validatecode;

	public void setPassword(String password) {
		this.password = password;
	}

	public void setValidatecode(String validatecode) {
		this.validatecode = validatecode;
	}
}
