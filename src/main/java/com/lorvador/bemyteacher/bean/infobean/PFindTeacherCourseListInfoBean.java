/*
 * Models one row of a teacher-course listing: course and tutor ids, tutor profile text, subject,
 * sold class hours, price, rating and an address code. The class only stores what it is given,
 * with a getter and setter for every field. All values are wrappers or Strings, so any of them may
 * be null in a partly filled row.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PFindTeacherCourseListInfoBean implements Serializable {
	/**
	 * The version id is fixed at 1, so Java serialization does not derive one from the field list;
	 * adding a field later still reads older serialized forms, with the new field left null.
	 */
	private static final long serialVersionUID = 1L;
	private Long course_id;
	private Long tutorid;
	private String nickname;
	private String smallhead;
	private String sex;
	private String universityname;
	private String teachingsubject;
	/**
	 * A Long count that is null until set. Code that sums hours across rows must treat null
	 * separately, because unboxing a null Long throws NullPointerException.
	 */
	private Long soldclasshour;
	/**
	 * Whole-number Long with no fractional part; the class applies no unit and no conversion.
	 */
	private Long price;
	/**
	 * The rating is stored as a String, so sorting rows by it compares text, not numbers: "9"
	 * sorts after "10".
	 */
	private String praiserate;
	/**
	 * A code kept as a String; nothing here resolves it to an address.
	 */
	private String teach_address_code;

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

	public String getSex() {
		return sex;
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

	public void setSex(String sex) {
		this.sex = sex;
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

}
