/*
 * Registration request adding password, validatecode and userid to the base fields. Each setter
 * stores its argument unchanged, with no validation.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 注册，请求
 */
public class MainRegisterReqBean extends BaseClientInfoBean {

	/** 密码 */
	private String password;
	/** 短信验证码 */
	private String validatecode;
	/** 推送用户id */
	private String userid;

	public void setPassword(String password) {
		this.password = password;
	}

	public void setValidatecode(String validatecode) {
		this.validatecode = validatecode;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
