/*
 * Serializable holder for one booking: the teacher course and teacher ids, subjects, hours bought,
 * unit and total price, and how, where and when lessons take place. Unlike the request beans in
 * this package it does not extend BaseClientInfoBean, so it holds only these nine fields. Each
 * accessor only reads or writes its own field, and nothing here relates one value to another.
 */
package com.lorvador.bemyteacher.bean.req;

import java.io.Serializable;

public class ParentsPreordainBean implements Serializable{
	
	/**
	 * Fixed at 1; Java serialization compares this value when reading an instance back, so
	 * changing it makes previously serialized instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 老师课程的唯一标志
	 * 
	 */
	private Long tutor_course_id;
	
	/**
	 * 老师的唯一标志
	 * 
	 */
	private String tutor_unique_id;
	/**
	 * 科目,多个科目用英文逗号连接
	 */
	private String subject;
	/**
	 * 购买课时
	 */
	private Long total_classhour;
	/**
	 * 单价
	 */
	private Long unit_price;
	/**
	 * total_price 消费
	 */
	private Double total_price;

	/**
	 * teachingmethod 上课方式，家长ID，学校，托管中心（字典 1，2，3）
	 */
	private String teachingmethod;

	/**
	 * teachingaddress 上课地点
	 */
	private String teachingaddress;

	/**
	 * teachingtime 上课时间
	 */
	private String teachingtime;

	public Long getTutor_course_id() {
		return tutor_course_id;
	}

	public void setTutor_course_id(Long tutor_course_id) {
		this.tutor_course_id = tutor_course_id;
	}

	/**
	 * The teacher id is a String while the course id above is a Long, so the two identifiers are
	 * not interchangeable.
	 */
	public String getTutor_unique_id() {
		return tutor_unique_id;
	}

	public void setTutor_unique_id(String tutor_unique_id) {
		this.tutor_unique_id = tutor_unique_id;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public Long getTotal_classhour() {
		return total_classhour;
	}

	public void setTotal_classhour(Long total_classhour) {
		this.total_classhour = total_classhour;
	}

	/**
	 * Unit price is a whole-number Long while total_price is a Double; setting 10 class hours at a
	 * unit price of 80 does not make total_price 800.0, since that value is only what
	 * setTotal_price stored.
	 */
	public Long getUnit_price() {
		return unit_price;
	}

	public void setUnit_price(Long unit_price) {
		this.unit_price = unit_price;
	}

	public Double getTotal_price() {
		return total_price;
	}

	public void setTotal_price(Double total_price) {
		this.total_price = total_price;
	}

	/**
	 * Returns the method code as a String, so the dictionary values 1, 2 and 3 are text here and
	 * are not checked against that list.
	 */
	public String getTeachingmethod() {
		return teachingmethod;
	}

	public void setTeachingmethod(String teachingmethod) {
		this.teachingmethod = teachingmethod;
	}

	public String getTeachingaddress() {
		return teachingaddress;
	}

	public void setTeachingaddress(String teachingaddress) {
		this.teachingaddress = teachingaddress;
	}

	public String getTeachingtime() {
		return teachingtime;
	}

	public void setTeachingtime(String teachingtime) {
		this.teachingtime = teachingtime;
	}

}
