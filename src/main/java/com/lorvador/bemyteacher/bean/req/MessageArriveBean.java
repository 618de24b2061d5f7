/*
 * Request naming one message by a nullable Long msgid and a String msgtype, on top of the base
 * fields.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 消息送达确认，请求
 */
public class MessageArriveBean extends BaseClientInfoBean {

	/** 消息id */
	private Long msgid;
	/** 消息类型 */
	private String msgtype;

	public void setMsgid(Long msgid) {
		this.msgid = msgid;
	}

	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}
}
