/*
 * Holds one person's activity counts: collected tutors, agencies and agency courses, evaluated and
 * signed-up agency courses, and joined activities. Every count is a String, not a number. Adding
 * two counts therefore means parsing first, and null or non-numeric text must be handled by the
 * reader. Setters store values as given.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 个人行为计数
 */
public class PBeHaviourCountInfoBean implements Serializable {

	/**
	 * Fixed at 1L; fields missing from an older serialized stream come back null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 收藏老师
	 */
	private String person_collect_tutor;
	/**
	 * 收藏机构
	 */
	private String person_collect_eduorg;
	/**
	 * 收藏机构课程
	 */
	private String person_collect_eduorgcourse;
	/**
	 * 评价机构课程
	 */
	private String person_evaluation_eduorgcourse;
	/**
	 * 报名机构课程
	 */
	private String person_signup_eduorgcourse;
	/**
	 * 参加活动
	 */
	private String person_signup_activity;

	/**
	 * Returns the stored text unchanged; for example, a count set as "3" comes back as "3", not
	 * the number 3.
	 */
	public String getPerson_collect_tutor() {
		return person_collect_tutor;
	}

	public void setPerson_collect_tutor(String person_collect_tutor) {
		this.person_collect_tutor = person_collect_tutor;
	}

	public String getPerson_collect_eduorg() {
		return person_collect_eduorg;
	}

	public void setPerson_collect_eduorg(String person_collect_eduorg) {
		this.person_collect_eduorg = person_collect_eduorg;
	}

	public String getPerson_collect_eduorgcourse() {
		return person_collect_eduorgcourse;
	}

	public void setPerson_collect_eduorgcourse(String person_collect_eduorgcourse) {
		this.person_collect_eduorgcourse = person_collect_eduorgcourse;
	}

	public String getPerson_evaluation_eduorgcourse() {
		return person_evaluation_eduorgcourse;
	}

	public void setPerson_evaluation_eduorgcourse(
			String person_evaluation_eduorgcourse) {
		this.person_evaluation_eduorgcourse = person_evaluation_eduorgcourse;
	}

	public String getPerson_signup_eduorgcourse() {
		return person_signup_eduorgcourse;
	}

	public void setPerson_signup_eduorgcourse(String person_signup_eduorgcourse) {
		this.person_signup_eduorgcourse = person_signup_eduorgcourse;
	}

	public String getPerson_signup_activity() {
		return person_signup_activity;
	}

	public void setPerson_signup_activity(String person_signup_activity) {
		this.person_signup_activity = person_signup_activity;
	}
}
