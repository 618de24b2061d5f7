/*
 * Carries the details a parent's course view needs as a serializable bean. It holds teaching time,
 * address and method, the subject, pricing and class hours, and tutor_nickname, tutor_smallhead
 * and two tutor identifiers. It also holds out_trade_no, payorderscallbackurl, and status and
 * evaluation strings. Every field is a reference type, so any field never set reads back as null.
 * Each setter stores its argument as given, with no check or conversion. The accessors share
 * nothing but these fields and can be called in any order.
 */
package com.lorvador.bemyteacher.bean.course;

import java.io.Serializable;

public class ParentsViewCourseDetailsBean implements Serializable{

	
	/**
	 * Fixed at 1, so Java serialization still reads older streams after fields are added or
	 * removed. Changing a field's type, such as total_price from Double to Long, makes those
	 * streams fail to load.
	 */
	private static final long serialVersionUID = 1L;
	/** 创建时间 */
	private Long createtime; 
	/** 课程状态 */
	private String trade_status;
	/** 教学时间  */
	private String teachingtime;
	
	private String teachingaddress;
	private String teachingmethod;
	 
	/**
	 * Only total_price is a Double, while unit_price and total_classhour are Long. Nothing here
	 * derives the total from them, so each value is returned exactly as set.
	 */
	private Double   total_price;
	private Long  total_classhour;
	private String subject;
	/** 课程单价  */
	private Long unit_price;
	private String tutor_nickname;
	private String tutor_smallhead;
	private String out_trade_no;
	/** 支付结果回调 URL */
	private String payorderscallbackurl;
	/**
	 * A String identifier kept beside the Long tutorid further down. The bean stores both
	 * independently and nothing keeps them in step.
	 */
	private String tutor_unique_id;
	/** 课程结束时间 */
	private Long course_end_time;
	/** 是否已评价 */
	private String is_person_evaluation;

	/** 老师的身份 */
	private String tutor_identity;

	/** 老师的ID */
	private Long tutorid;



	public Long getTutorid() {
		return tutorid;
	}

	public void setTutorid(Long tutorid) {
		this.tutorid = tutorid;
	}

	public String getTutor_identity() {
		return tutor_identity;
	}

	public void setTutor_identity(String tutor_identity) {
		this.tutor_identity = tutor_identity;
	}

	/**
	 * The flag is a String, so callers compare text values rather than a boolean, and they get
	 * null when it was never set.
	 */
	public String getIs_person_evaluation() {
		return is_person_evaluation;
	}

	public void setIs_person_evaluation(String is_person_evaluation) {
		this.is_person_evaluation = is_person_evaluation;
	}

	public Long getCourse_end_time() {
		return course_end_time;
	}

	public void setCourse_end_time(Long course_end_time) {
		this.course_end_time = course_end_time;
	}

	public String getTutor_unique_id() {
		return tutor_unique_id;
	}

	public void setTutor_unique_id(String tutor_unique_id) {
		this.tutor_unique_id = tutor_unique_id;
	}

	public String getPayorderscallbackurl() {
		return payorderscallbackurl;
	}

	public void setPayorderscallbackurl(String payorderscallbackurl) {
		this.payorderscallbackurl = payorderscallbackurl;
	}

	

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public String getTutor_smallhead() {
		return tutor_smallhead;
	}

	public void setTutor_smallhead(String tutor_smallhead) {
		this.tutor_smallhead = tutor_smallhead;
	}

	public String getTutor_nickname() {
		return tutor_nickname;
	}

	public void setTutor_nickname(String tutor_nickname) {
		this.tutor_nickname = tutor_nickname;
	}

	public Long getUnit_price() {
		return unit_price;
	}

	public void setUnit_price(Long unit_price) {
		this.unit_price = unit_price;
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

	public Double getTotal_price() {
		return total_price;
	}

	public void setTotal_price(Double total_price) {
		this.total_price = total_price;
	}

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

	public String getTrade_status() {
		return trade_status;
	}

	public void setTrade_status(String trade_status) {
		this.trade_status = trade_status;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
	
	
}
