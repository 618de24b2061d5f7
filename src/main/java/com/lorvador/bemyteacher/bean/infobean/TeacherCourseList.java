package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class TeacherCourseList implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 课程id **/
	private Long course_id;
	/** 课程每课时价格 **/
	private Long price;
	/** 教学科目 **/
	private String teachingsubject;
	/** 教授时间 **/
	private String teachingtime;
	/** 授课方式 **/
	private String teachingmethod;
	private Long soldclasshour;
	private Long evaluation_nb;

	public Long getCourse_id() {
		return course_id;
	}

	public void setCourse_id(Long course_id) {
		this.course_id = course_id;
	}

	public Long getPrice() {
		return price;
	}

	public void setPrice(Long price) {
		this.price = price;
	}

	public String getTeachingsubject() {
		return teachingsubject;
	}

	public void setTeachingsubject(String teachingsubject) {
		this.teachingsubject = teachingsubject;
	}

	public String getTeachingtime() {
		return teachingtime;
	}

	public void setTeachingtime(String teachingtime) {
		this.teachingtime = teachingtime;
	}

	public String getTeachingmethod() {
		return teachingmethod;
	}

	public void setTeachingmethod(String teachingmethod) {
		this.teachingmethod = teachingmethod;
	}

	public Long getSoldclasshour() {
		return soldclasshour;
	}

	public void setSoldclasshour(Long soldclasshour) {
		this.soldclasshour = soldclasshour;
	}

	public Long getEvaluation_nb() {
		return evaluation_nb;
	}

	public void setEvaluation_nb(Long evaluation_nb) {
		this.evaluation_nb = evaluation_nb;
	}
}
