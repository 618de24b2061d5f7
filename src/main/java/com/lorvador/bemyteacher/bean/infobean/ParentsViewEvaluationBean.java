/*
 * Read-only evaluation record shaped like PAgencyEvaluateListBean plus a smallhead image address.
 * createtime is a nullable Long and praise_degree stays unparsed text.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 家长查看的订单评价
 */
public class ParentsViewEvaluationBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 昵称 */
	private String nickname;
	/** 头像 */
	private String smallhead;
	/** 评价等级 */
	private String praise_degree;
	/** 评价内容 */
	private String content;
	/** 评价时间 */
	private Long createtime;

	public String getNickname() {
		return nickname;
	}

	/**
	 * Returns null when the record carried no image address.
	 */
	public String getSmallhead() {
		return smallhead;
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
