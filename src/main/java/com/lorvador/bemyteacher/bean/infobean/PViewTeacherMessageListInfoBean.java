/*
 * Read-only teacher message. createtime is a nullable Long, so format or compare it only after a
 * null check.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 老师留言
 */
public class PViewTeacherMessageListInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 昵称 */
	private String nickname;
	/** 留言内容 */
	private String content;
	/** 留言时间 */
	private Long createtime;

	public String getNickname() {
		return nickname;
	}

	public String getContent() {
		return content;
	}

	public Long getCreatetime() {
		return createtime;
	}
}
