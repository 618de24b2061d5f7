/*
 * Shared base that the request beans extend. Each setter only stores its argument, and because
 * there are no getters, code outside the class can read these private fields only by reflection.
 */
package com.lorvador.bemyteacher.bean;

/**
 * 请求的公共参数：组别、用户名、接口编号、令牌，以及从 PhoneInfo 复制来的设备信息
 * （sdkver、nettype）。子类只加各接口自己的字段。
 */
public class BaseClientInfoBean {

	/** 组别 */
	private String group;
	/** 用户名（手机号） */
	private String username;
	/** 接口编号 */
	private String operation;
	/** 登录令牌 */
	private String token;
	/** 系统SDK版本 */
	private int sdkver;
	/** 网络类型 */
	private String nettype;

	public void setGroup(String group) {
		this.group = group;
	}

	public void setUserName(String username) {
		this.username = username;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
