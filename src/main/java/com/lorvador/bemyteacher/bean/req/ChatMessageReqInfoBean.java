/*
 * Serializable holder for one chat message request: message type, text content or media id, a
 * creation timestamp and a push user id. It only stores and returns values and does no checking,
 * so any field may be null.
 */
package com.lorvador.bemyteacher.bean.req;

import java.io.Serializable;

public class ChatMessageReqInfoBean implements Serializable{
	/**
	 * Fixed at 1, so Java serialization accepts stored instances as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	/** 媒体资源MediaId */
	private String media;
	/** 消息类型 */
	private String msgtype;

	/** 文本资源 */
	private String content;
	
	/** 时间戳 */
	private Long createtime;
	private String pushuserid;
	
	
	public String getMedia() {
		return media;
	}
	public void setMedia(String media) {
		this.media = media;
	}
	public String getContent() {
		return content;
	}
	public String getMsgtype() {
		return msgtype;
	}
	public Long getCreatetime() {
		return createtime;
	}
	public String getPushuserid() {
		return pushuserid;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}
	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
	public void setPushuserid(String pushuserid) {
		this.pushuserid = pushuserid;
	}
	
	
}
