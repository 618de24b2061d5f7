package com.lorvador.bemyteacher.bean.resp;

public class UpTokenRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	/**
	 * The entity is this plain string, returned both by getBeanEntity and getUptoken.
	 */
	private String uptoken;

	@Override
	public Object getBeanEntity() {
		return this.uptoken;
	}

	/**
	 * 获取uptoken
	 *
	 * @return the uptoken
	 */
	public String getUptoken() {
		return uptoken;
	}

	/**
	 * 设置uptoken
	 *
	 * @param uptoken
	 *            the uptoken to set
	 */
	public void setUptoken(String uptoken) {
		this.uptoken = uptoken;
	}



}
