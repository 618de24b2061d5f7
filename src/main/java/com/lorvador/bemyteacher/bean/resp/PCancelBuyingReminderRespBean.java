/*
 * Reply to cancelling a purchase reminder; its one field is a token, set by setToken and returned
 * by getBeanEntity.
 */
package com.lorvador.bemyteacher.bean.resp;

/**
 * 取消购买提醒的返回
 */
public class PCancelBuyingReminderRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	private String token;

	@Override
	public Object getBeanEntity() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
}
