/*
 * Holds one review of a teacher's course for display: reviewer thumbnail and nickname, praise
 * degree, review text and creation time. Each field has a getter and setter and there is no other
 * logic.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * view teacher course appraise infobean
 * 
 */
public class PViewTeacherCourseAppraisalInfoBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String smallhead;
	private String nickname;
	/**
	 * Praise degree is text, not a number, so ordering reviews by it needs parsing by the caller.
	 */
	private String praise_degree;
	private String content;
	/**
	 * Boxed Long, null until set, so unboxing it early throws NullPointerException.
	 */
	private Long createtime;
	
	public String getSmallhead() {
		return smallhead;
	}
	public void setSmallhead(String smallhead) {
		this.smallhead = smallhead;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getPraise_degree() {
		return praise_degree;
	}
	public void setPraise_degree(String praise_degree) {
		this.praise_degree = praise_degree;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Long getCreatetime() {
		return createtime;
	}
	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
	
}
