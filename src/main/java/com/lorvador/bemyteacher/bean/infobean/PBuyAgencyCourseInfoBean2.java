/*
 * Carries a request to buy an agency course: the course id, the purchase count, the contact
 * details and a list of student entries of type PBuyAgencyCourseInfoBean. It is a serializable
 * bean with no logic.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;
import java.util.List;

public class PBuyAgencyCourseInfoBean2 implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 机构课程id
	 */
	private Long  eduorg_course_id;
	/**
	 * 购买数量
	 */
	private Long purchase_nb;
	/**
	 * 联系人真实姓名
	 */
	private String signup_contact_name;
	/**
	 * 联系人联系方式
	 */
	private String signup_contact_number;
	/**
	 * 购买小孩信息
	 */
	private List<PBuyAgencyCourseInfoBean> students;

	public Long getEduorg_course_id() {
		return eduorg_course_id;
	}

	public Long getPurchase_nb() {
		return purchase_nb;
	}

	public String getSignup_contact_name() {
		return signup_contact_name;
	}

	public String getSignup_contact_number() {
		return signup_contact_number;
	}

	/**
	 * Returns the same list object that was set, not a copy, so changes made through it show in
	 * this bean.
	 */
	public List<PBuyAgencyCourseInfoBean> getStudents() {
		return students;
	}

	public void setEduorg_course_id(Long eduorg_course_id) {
		this.eduorg_course_id = eduorg_course_id;
	}

	/**
	 * purchase_nb is not tied to the size of the students list. For example, a count of 2 with
	 * three student entries is stored as is, so any agreement between the two must be checked by
	 * the caller.
	 */
	public void setPurchase_nb(Long purchase_nb) {
		this.purchase_nb = purchase_nb;
	}

	public void setSignup_contact_name(String signup_contact_name) {
		this.signup_contact_name = signup_contact_name;
	}

	public void setSignup_contact_number(String signup_contact_number) {
		this.signup_contact_number = signup_contact_number;
	}

	public void setStudents(List<PBuyAgencyCourseInfoBean> students) {
		this.students = students;
	}

}
