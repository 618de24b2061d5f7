/*
 * Models one row of a teacher-course listing. It has the same course, tutor, profile, subject,
 * hours, price, rating and address fields as PFindTeacherCourseListInfoBean, minus sex and plus
 * current_identity. Because the two classes share no supertype, a value must be copied field by
 * field to convert one into the other. Every field is a wrapper or String that is null until its
 * setter runs.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PFindTeacherCourseListInfoBean2 implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long course_id;// 导师的课程id
	private Long tutorid;// 导师id
	private String nickname;// 导师名字
	private String smallhead;// 小头像
	private String universityname;// 学校名称
	private String teachingsubject;// 教学科目
	/**
	 * Null until set; unboxing it for sums or comparisons throws NullPointerException on a row
	 * that never received a value.
	 */
	private Long soldclasshour;// 课时总量
	/**
	 * A whole-number Long; any division done by callers, for example price over hours, runs in
	 * integer arithmetic and drops the remainder once unboxed.
	 */
	private Long price;// 课程价格
	/**
	 * Text rather than a number, so comparing ratings needs parsing first; "9" sorts after "10" as
	 * a string.
	 */
	private String praiserate;// 好评率
	private String teach_address_code;// 授课地
	/**
	 * current_identity is free text; the class does not restrict which values it may hold.
	 */
	private String current_identity;// 身份

	public Long getCourse_id() {
		return course_id;
	}

	public Long getTutorid() {
		return tutorid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getSmallhead() {
		return smallhead;
	}

	public String getUniversityname() {
		return universityname;
	}

	public String getTeachingsubject() {
		return teachingsubject;
	}

	public Long getSoldclasshour() {
		return soldclasshour;
	}

	public Long getPrice() {
		return price;
	}

	public String getPraiserate() {
		return praiserate;
	}

	public String getTeach_address_code() {
		return teach_address_code;
	}

	public String getCurrent_identity() {
		return current_identity;
	}

	public void setCourse_id(Long course_id) {
		this.course_id = course_id;
	}

	public void setTutorid(Long tutorid) {
		this.tutorid = tutorid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setSmallhead(String smallhead) {
		this.smallhead = smallhead;
	}

	public void setUniversityname(String universityname) {
		this.universityname = universityname;
	}

	public void setTeachingsubject(String teachingsubject) {
		this.teachingsubject = teachingsubject;
	}

	public void setSoldclasshour(Long soldclasshour) {
		this.soldclasshour = soldclasshour;
	}

	public void setPrice(Long price) {
		this.price = price;
	}

	public void setPraiserate(String praiserate) {
		this.praiserate = praiserate;
	}

	public void setTeach_address_code(String teach_address_code) {
		this.teach_address_code = teach_address_code;
	}

	public void setCurrent_identity(String current_identity) {
		this.current_identity = current_identity;
	}
}
