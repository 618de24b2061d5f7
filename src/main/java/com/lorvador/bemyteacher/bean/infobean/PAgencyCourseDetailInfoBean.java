/*
 * Holds one agency course for display: the course, its owning agency and its counters, as a
 * serializable data object with a getter and setter per field. Setters store the given value as is
 * and getters return it, so any checking, defaulting or conversion is done by the code that fills
 * or reads the object. Every field is an object type (String or Long), so a field that was never
 * set reads as null, not 0 or false. Accessor names keep the underscored field names, so
 * bean-based tools see property names such as contact_number that match the fields.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PAgencyCourseDetailInfoBean implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization still accepts a stream written before a field was added
	 * or removed. A field missing from the stream comes back null. The value has to be changed by
	 * hand if such older streams should be rejected.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 联系人电话
	 */
	private String contact_number;
	/**
	 * 联系人手机
	 */
	private String mobile_phone;

	/**
	 * 发布状态
	 */
	private String release_status;
	/**
	 * 课程id
	 */
	private Long course_id;
	/**
	 * 课程小头像
	 */
	private String smallhead;
	/**
	 * 课程名称
	 */
	private String course_name;
	/**
	 * 学科
	 */
	private String teachingsubject;
	/**
	 * 原课程价格
	 */
	private Long original_course_price;
	/**
	 * bymyteacher课程价格
	 */
	private Long bymyteacher_course_price;
	/**
	 * 是否有优惠
	 */
	private String isdiscount;
	/**
	 * 报名开始时间
	 */
	private Long signup_start_time;
	/**
	 * 报名结束时间
	 */
	private Long signup_end_time;
	/**
	 * 每人限购
	 */
	private Long single_people_limit;

	/**
	 * 机构id
	 */
	private Long eduorg_id;
	/**
	 * 培训机构名称
	 */
	private String eduorg_name;
	/**
	 * 培训机构类型
	 */
	private String eduorg_type;

	/**
	 * 机构的唯一id
	 */
	private String eduorg_unique_id;

	/**
	 * 咨询热线
	 */
	private String hotline_counseling;

	/**
	 * 课程介绍
	 */
	private String course_introduction;
	/**
	 * 年级
	 */
	private String grade;
	/**
	 * 总课时
	 */
	private Long total_classhour;
	/**
	 * 开课时间
	 */
	private String classes_begin_time;
	/**
	 * 开课地点
	 */
	private String teachingaddress;
	/**
	 * 教学方式
	 */
	private String teachingmethod;

	/**
	 * 限时优惠获得报名人数 discount_signup_people_nb
	 */
	private Long discount_signup_people_nb;
	/**
	 * 总报名人数 signup_people_nb
	 */
	private Long signup_people_nb;
	/**
	 * 该课程收藏数 collect_nb
	 */
	private Long collect_nb;
	/**
	 * 课程评价人数 evaluation_nb
	 */
	private Long evaluation_nb;
	/**
	 * 很赞人数evaluation_perfect_nb
	 */
	private Long evaluation_perfect_nb;
	/**
	 * 推荐人数 evaluation_notbad_nb
	 */
	private Long evaluation_notbad_nb;
	/**
	 * 不很赞人数 evaluation_bad_nb
	 */
	private Long evaluation_bad_nb;
	/**
	 * 课程人数限制
	 */
	private Long  signup_people_limit;

	/**
	 * The landline and mobile numbers are kept as two independent strings; neither falls back to
	 * the other when null.
	 */
	public String getContact_number() {
		return contact_number;
	}

	public String getMobile_phone() {
		return mobile_phone;
	}

	public void setContact_number(String contact_number) {
		this.contact_number = contact_number;
	}

	public void setMobile_phone(String mobile_phone) {
		this.mobile_phone = mobile_phone;
	}

	public String getRelease_status() {
		return release_status;
	}

	public void setRelease_status(String release_status) {
		this.release_status = release_status;
	}

	public Long getCourse_id() {
		return course_id;
	}

	public String getSmallhead() {
		return smallhead;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getTeachingsubject() {
		return teachingsubject;
	}

	/**
	 * Prices are Long, so they hold whole numbers only. The type fixes no currency unit or scale,
	 * so writers and readers must agree on one. A null price means unset, not free.
	 */
	public Long getOriginal_course_price() {
		return original_course_price;
	}

	public Long getBymyteacher_course_price() {
		return bymyteacher_course_price;
	}

	/**
	 * The discount flag is a String, not a Boolean: any text or null is accepted, and the values
	 * that mean yes or no are decided by whoever fills the bean.
	 */
	public String getIsdiscount() {
		return isdiscount;
	}

	/**
	 * Sign-up times are Long values, while classes_begin_time is a String. Nothing here checks
	 * that the start comes before the end.
	 */
	public Long getSignup_start_time() {
		return signup_start_time;
	}

	public Long getSignup_end_time() {
		return signup_end_time;
	}

	/**
	 * Two separate limits are kept, this per-person one and signup_people_limit; setting one
	 * leaves the other unchanged.
	 */
	public Long getSingle_people_limit() {
		return single_people_limit;
	}

	public Long getSignup_people_limit() {
		return signup_people_limit;
	}

	public Long getEduorg_id() {
		return eduorg_id;
	}

	public String getEduorg_name() {
		return eduorg_name;
	}

	public String getEduorg_type() {
		return eduorg_type;
	}
	
	public String getHotline_counseling(){
		return hotline_counseling;
	}

	public String getCourse_introduction() {
		return course_introduction;
	}

	public String getGrade() {
		return grade;
	}

	public Long getTotal_classhour() {
		return total_classhour;
	}

	public String getTeachingmethod() {
		return teachingmethod;
	}

	public String getClasses_begin_time() {
		return classes_begin_time;
	}

	public String getTeachingaddress() {
		return teachingaddress;
	}

	/**
	 * The String unique id and the Long eduorg_id are stored independently; the bean does not
	 * check that they name the same agency.
	 */
	public String getEduorg_unique_id() {
		return eduorg_unique_id;
	}

	/**
	 * The counters are plain stored values: nothing here increments them or derives one from
	 * another.
	 */
	public Long getDiscount_signup_people_nb() {
		return discount_signup_people_nb;
	}

	public Long getSignup_people_nb() {
		return signup_people_nb;
	}

	public Long getCollect_nb() {
		return collect_nb;
	}

	/**
	 * evaluation_nb is not computed from the three breakdown counts. For example, setting perfect
	 * 3, notbad 1 and bad 1 leaves evaluation_nb null until it is set to 5 separately.
	 */
	public Long getEvaluation_nb() {
		return evaluation_nb;
	}

	public Long getEvaluation_perfect_nb() {
		return evaluation_perfect_nb;
	}

	public Long getEvaluation_notbad_nb() {
		return evaluation_notbad_nb;
	}

	public Long getEvaluation_bad_nb() {
		return evaluation_bad_nb;
	}

	public void setCourse_id(Long course_id) {
		this.course_id = course_id;
	}

	public void setSmallhead(String smallhead) {
		this.smallhead = smallhead;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public void setTeachingsubject(String teachingsubject) {
		this.teachingsubject = teachingsubject;
	}

	/**
	 * There is no range check, so negative or null prices are stored exactly as passed.
	 */
	public void setOriginal_course_price(Long original_course_price) {
		this.original_course_price = original_course_price;
	}

	public void setBymyteacher_course_price(Long bymyteacher_course_price) {
		this.bymyteacher_course_price = bymyteacher_course_price;
	}

	public void setIsdiscount(String isdiscount) {
		this.isdiscount = isdiscount;
	}

	public void setSignup_start_time(Long signup_start_time) {
		this.signup_start_time = signup_start_time;
	}

	public void setSignup_end_time(Long signup_end_time) {
		this.signup_end_time = signup_end_time;
	}

	public void setSingle_people_limit(Long single_people_limit) {
		this.single_people_limit = single_people_limit;
	}

	public void setSignup_people_limit(Long signup_people_limit) {
		this.signup_people_limit = signup_people_limit;
	}

	public void setEduorg_id(Long eduorg_id) {
		this.eduorg_id = eduorg_id;
	}

	public void setEduorg_name(String eduorg_name) {
		this.eduorg_name = eduorg_name;
	}

	public void setEduorg_type(String eduorg_type) {
		this.eduorg_type = eduorg_type;
	}
	
	public void setHotline_counseling(String hotline_counseling){
		this.hotline_counseling = hotline_counseling;
	}

	public void setCourse_introduction(String course_introduction) {
		this.course_introduction = course_introduction;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setTotal_classhour(Long total_classhour) {
		this.total_classhour = total_classhour;
	}

	public void setTeachingmethod(String teachingmethod) {
		this.teachingmethod = teachingmethod;
	}

	public void setClasses_begin_time(String classes_begin_time) {
		this.classes_begin_time = classes_begin_time;
	}

	public void setTeachingaddress(String teachingaddress) {
		this.teachingaddress = teachingaddress;
	}

	public void setEduorg_unique_id(String eduorg_unique_id) {
		this.eduorg_unique_id = eduorg_unique_id;
	}

	public void setDiscount_signup_people_nb(Long discount_signup_people_nb) {
		this.discount_signup_people_nb = discount_signup_people_nb;
	}

	public void setSignup_people_nb(Long signup_people_nb) {
		this.signup_people_nb = signup_people_nb;
	}

	public void setCollect_nb(Long collect_nb) {
		this.collect_nb = collect_nb;
	}

	public void setEvaluation_nb(Long evaluation_nb) {
		this.evaluation_nb = evaluation_nb;
	}

	public void setEvaluation_perfect_nb(Long evaluation_perfect_nb) {
		this.evaluation_perfect_nb = evaluation_perfect_nb;
	}

	public void setEvaluation_notbad_nb(Long evaluation_notbad_nb) {
		this.evaluation_notbad_nb = evaluation_notbad_nb;
	}

	public void setEvaluation_bad_nb(Long evaluation_bad_nb) {
		this.evaluation_bad_nb = evaluation_bad_nb;
	}

}
