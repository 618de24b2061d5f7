/*
 * Login response carrying the token, password, last login time and unique user id next to the
 * parent's basic info. getBeanEntity returns that ParentBasicInfoBean, so code holding only a
 * BaseRespBean can reach the parent info without casting. The other fields are read through their
 * own getters. Each has a plain getter and setter.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.ParentBasicInfoBean;

/**
 * 登录接口的返回
 */
public class MainLoginRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	
	private String token;
	private String password;
	/**
	 * A boxed Long stays null when no value was set, and unboxing it to a primitive long then
	 * throws NullPointerException.
	 */
	private Long last_login_time;
	private String uniqueuserid;
	private ParentBasicInfoBean infobean;
   
	/*获取家长信息*/
	 @Override
	public Object getBeanEntity() {
		return infobean;
	}
	 
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Long getLast_login_time() {
		return last_login_time;
	}

	public void setLast_login_time(Long last_login_time) {
		this.last_login_time = last_login_time;
	}
 
	public String getUniqueuserid() {
		return uniqueuserid;
	}

	public void setUniqueuserid(String uniqueuserid) {
		this.uniqueuserid = uniqueuserid;
	}

	public ParentBasicInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(ParentBasicInfoBean infobean) {
		this.infobean = infobean;
	}
 
}
