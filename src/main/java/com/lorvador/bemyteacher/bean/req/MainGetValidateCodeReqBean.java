/*
 * Request carrying a mobile number apart from the inherited username, and nothing here ties the
 * two together.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 获取短信验证码，请求
 */
public class MainGetValidateCodeReqBean extends BaseClientInfoBean {

	/** 手机号 */
	private String mobile;

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
