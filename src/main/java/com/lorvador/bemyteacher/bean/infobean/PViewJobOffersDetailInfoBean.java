/*
 * Read-only detail of one recruitment post. It shares six field names with
 * PReleaseRecruitmentInfoBean, drops title and the location fields, and adds release_status.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 招聘详情
 */
public class PViewJobOffersDetailInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 年级 */
	private String grade;
	/** 科目 */
	private String teachingsubject;
	/** 授课方式 */
	private String teachingmethod;
	/** 性别要求 */
	private String sex;
	/** 描述 */
	private String description;
	/** 授课地址 */
	private String teach_address;
	/** 发布状态 */
	private String release_status;

	public String getGrade() {
		return grade;
	}

	public String getTeachingsubject() {
		return teachingsubject;
	}

	public String getTeachingmethod() {
		return teachingmethod;
	}

	public String getSex() {
		return sex;
	}

	public String getDescription() {
		return description;
	}

	public String getTeach_address() {
		return teach_address;
	}

	/**
	 * release_status is kept as an unparsed String, and no mapping of its values exists in this
	 * class.
	 */
	public String getRelease_status() {
		return release_status;
	}
}
