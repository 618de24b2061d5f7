/*
 * Describes one message entry: who it belongs to, who wrote it, its content, a contact flag and
 * its creation time. Each property has a getter and a setter and no logic of its own. Every field
 * starts null, so a partly filled entry is possible.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PFindMessageListInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 导师ID */
	private Long tutorid;
	/** 留言唯一id */
	private Long msgid;
	/** 用户手机号 */
	private String uniqueuserid;
	/** 昵称 */
	private String nickname;
	/** 头像 */
	private String smallhead;
	/** 留言内容 */
	private String content;
	/** 联系状态 获取的标识是否支付 1支付,0未支付 */
	private String iscontact;
	/** 留言时间 */
	private Long createtime;

	public Long getTutorid() {
		return tutorid;
	}

	public void setTutorid(Long tutorid) {
		this.tutorid = tutorid;
	}

	/**
	 * uniqueuserid is a String, so any leading zeros or non-digit characters are kept exactly as
	 * set.
	 */
	public String getUniqueuserid() {
		return uniqueuserid;
	}

	public void setUniqueuserid(String uniqueuserid) {
		this.uniqueuserid = uniqueuserid;
	}

	public Long getMsgid() {
		return msgid;
	}

	public void setMsgid(Long msgid) {
		this.msgid = msgid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSmallhead() {
		return smallhead;
	}

	public void setSmallhead(String smallhead) {
		this.smallhead = smallhead;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * iscontact is text, not a number or boolean, so test it as "1".equals(getIscontact()). That
	 * form also returns false, rather than throwing, when the value was never set.
	 */
	public String getIscontact() {
		return iscontact;
	}

	public void setIscontact(String iscontact) {
		this.iscontact = iscontact;
	}

	/**
	 * Returned as a Long that may be null; unboxing it to long for arithmetic or comparison throws
	 * NullPointerException when createtime was never set.
	 */
	public Long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
}
