/*
 * Holds one agency course entry as a serializable bean: a Long course_id, course and teacher
 * names, the subject, a smallhead string and two Long prices. Each has a plain getter and setter
 * that store and return the value unchanged.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class AgencyCourseBean implements Serializable{
	private static final long serialVersionUID = 1L;
	/** 课程原价  */
	private Long original_course_price;

	private Long course_id;
	private String mainteacher_name;
	private String teachingsubject;
	private String smallhead;
	/** 课程课价格  */
	private Long bymyteacher_course_price;
	private String course_name;
	
	public Long getCourse_id() {
		return course_id;
	}
	public void setCourse_id(Long course_id) {
		this.course_id = course_id;
	}


	public String getSmallhead() {
		return smallhead;
	}
	public void setSmallhead(String smallhead) {
		this.smallhead = smallhead;
	}
	public Long getOriginal_course_price() {
		return original_course_price;
	}
	public void setOriginal_course_price(Long original_course_price) {
		this.original_course_price = original_course_price;
	}
	/**
	 * Returned as stored. The bean neither compares this with original_course_price nor checks
	 * that it is lower, so any difference between the two prices is left to callers.
	 */
	public Long getBymyteacher_course_price() {
		return bymyteacher_course_price;
	}
	public void setBymyteacher_course_price(Long bymyteacher_course_price) {
		this.bymyteacher_course_price = bymyteacher_course_price;
	}
	public String getCourse_name() {
		return course_name;
	}
	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}
	public String getTeachingsubject() {
		return teachingsubject;
	}
	public void setTeachingsubject(String teachingsubject) {
		this.teachingsubject = teachingsubject;
	}
	public String getMainteacher_name() {
		return mainteacher_name;
	}
	public void setMainteacher_name(String mainteacher_name) {
		this.mainteacher_name = mainteacher_name;
	}
	
	
}
