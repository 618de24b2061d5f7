package com.lorvador.bemyteacher.bean.resp;

/**
 * 登录和注册账号返回：isnewreg 为 "1" 表示新注册的账号
 */
public class RegisterAccountRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	/** 是否新注册 */
	private String isnewreg;

	/**
	 * The holder takes the whole bean as its value.
	 */
	@Override
	public Object getBeanEntity() {
		return this;
	}

	public String getIsnewreg() {
		return isnewreg;
	}
}
