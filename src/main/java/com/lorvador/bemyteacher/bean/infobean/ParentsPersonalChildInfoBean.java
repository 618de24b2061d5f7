/*
 * Mutable record of one child: id, name, sex, age, grade, interests and a head image address, each
 * with a getter and a setter.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 孩子信息（家长基本信息中的 child）
 */
public class ParentsPersonalChildInfoBean implements Serializable{

	private static final long serialVersionUID = 1L;

	private String childsmallhead;
	
	public String getChildsmallhead() {
		return childsmallhead;
	}

	public void setChildsmallhead(String childsmallhead) {
		this.childsmallhead = childsmallhead;
	}

	/**
	 * Boxed Long that is null until set. Compare ids with equals rather than ==, because == on
	 * Long compares references outside the small cached range.
	 */
	private Long childid;
	private String childname;
	private String childsex;
	/**
	 * Age is a String, so it compares and sorts as text. For example, "10" sorts before "9".
	 */
	private String childage;
	private String grade;
	private String interests;
	public Long getChildid() {
		return childid;
	}
	public String getChildname() {
		return childname;
	}
	public String getChildsex() {
		return childsex;
	}
	public String getChildage() {
		return childage;
	}
	public String getGrade() {
		return grade;
	}
	public String getInterests() {
		return interests;
	}
	public void setChildid(Long childid) {
		this.childid = childid;
	}
	public void setChildname(String childname) {
		this.childname = childname;
	}
	public void setChildsex(String childsex) {
		this.childsex = childsex;
	}
	/**
	 * Accepts any text, including non-numeric values, because nothing here parses or checks the
	 * age.
	 */
	public void setChildage(String childage) {
		this.childage = childage;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public void setInterests(String interests) {
		this.interests = interests;
	}
	
	
}
