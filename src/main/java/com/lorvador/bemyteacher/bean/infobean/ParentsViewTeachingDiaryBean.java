/*
 * Read-only diary entry. createtime and journal_type are boxed Longs, so both may be null and
 * should be compared with equals, not ==.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 教学日志
 */
public class ParentsViewTeachingDiaryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 昵称 */
	private String nickname;
	/** 日志内容 */
	private String content;
	/** 时间 */
	private Long createtime;
	/** 日志类型 */
	private Long journal_type;

	public String getNickname() {
		return nickname;
	}

	public String getContent() {
		return content;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public Long getJournal_type() {
		return journal_type;
	}
}
