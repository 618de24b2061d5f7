/*
 * Read-only evaluation record. praise_degree is kept as text, and createtime is a boxed Long that
 * can be null, so unboxing it to long without a check throws.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 晚辅班/活动评价
 */
public class PAgencyEvaluateListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 昵称 */
	private String nickname;
	/** 评价等级 */
	private String praise_degree;
	/** 评价内容 */
	private String content;
	/** 评价时间 */
	private Long createtime;

	public String getNickname() {
		return nickname;
	}

	public String getPraise_degree() {
		return praise_degree;
	}

	public String getContent() {
		return content;
	}

	public Long getCreatetime() {
		return createtime;
	}
}
