/*
 * Carries one child's profile as a serializable bean, with an int id beside a Long childid and
 * string fields for name, sex, age, grade and interests. Getters and setters pass values straight
 * through.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * Holds the same child fields as ParentsPersonalChildInfoBean plus an int id, but no small head image.
 */
public class ChildInfoBean implements Serializable{
	/**
	 * 小孩基本信息表
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Primitive int, so an unset id reads as 0, while childid and the string fields read as null
	 * until set. Age is also a String, not a number.
	 */
	private int id;
	/* 小孩子id */
	private Long childid;
	/* 小孩子名称 */
	private String childname;
	/* 小孩子性别 */
	private String childsex;
	/* 小孩子年龄 */
	private String childage;
	/* 小孩子所在年级 */
	private String grade;
	/* 小孩子兴趣爱好 */
	private String interests;
	public int getId() {
		return id;
	}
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
	public void setId(int id) {
		this.id = id;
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
