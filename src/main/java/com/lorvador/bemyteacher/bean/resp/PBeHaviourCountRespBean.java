/*
 * Behaviour statistics response. getBeanEntity returns only the PBeHaviourCountInfoBean. The token
 * travels alongside it and is reached solely through its own getter and setter, not through the
 * generic payload.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PBeHaviourCountInfoBean;

/**
 * 行为统计的返回值
 */
public class PBeHaviourCountRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	private PBeHaviourCountInfoBean infobean;
	private String token;

	@Override
	public Object getBeanEntity() {
		return infobean;
	}
	public PBeHaviourCountInfoBean getInfobean() {
		return infobean;
	}
	public void setInfobean(PBeHaviourCountInfoBean infobean) {
		this.infobean = infobean;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
}
