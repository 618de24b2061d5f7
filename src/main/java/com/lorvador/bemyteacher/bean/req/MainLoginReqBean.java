/*
 * Has the same password field as LoginReqBean plus a pushuserid String. Neither class extends the
 * other; both extend the base.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 登录，请求
 */
public class MainLoginReqBean extends BaseClientInfoBean {

	/** 密码 */
	private String password;
	/** 推送用户id */
	private String pushuserid;

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPushuserid(String pushuserid) {
		this.pushuserid = pushuserid;
	}
}
