/*
 * Extends BaseClientInfoBean with a single ChatMessageReqInfoBean payload, which is stored as
 * given and stays null until setInfobean runs.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 聊天消息
 */
public class ChatMessageReqBean extends BaseClientInfoBean {

	private ChatMessageReqInfoBean infobean;

	public ChatMessageReqInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(ChatMessageReqInfoBean infobean) {
		this.infobean = infobean;
	}
}
