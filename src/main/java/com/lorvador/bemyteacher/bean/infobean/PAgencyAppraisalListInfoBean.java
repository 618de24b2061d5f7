/*
 * Holds one appraisal entry as a serializable bean: a Long createtime, a nickname, a praise_degree
 * string and a content string, each stored and returned unchanged.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PAgencyAppraisalListInfoBean  implements Serializable{

	private static final long serialVersionUID = 1L;

	/** 创建时间 */
	private Long createtime;
	/** 家长昵称 */
	private String nickname;
	private String praise_degree;

	public String getNickname() {
		return nickname;
	}
 

	public String getPraise_degree() {
		return praise_degree;
	}

	/**
	 * content is declared at the bottom of the class, and Java lets methods use a field declared
	 * later, so this works like the other accessors.
	 */
	public String getContent() {
		return content;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
 

	public void setPraise_degree(String praise_degree) {
		this.praise_degree = praise_degree;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
	/** 反馈内容 */
	private String content;
	
	
	
}
