/*
 * Request adding only a password to the inherited base fields; MainLoginReqBean adds pushuserid as
 * well.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 登录，请求
 */
public class LoginReqBean extends BaseClientInfoBean {

	/** 密码 */
	private String password;

	public void setPassword(String password) {
		this.password = password;
	}
}
