/*
 * Request adding a single course_id, a nullable Long, to the base fields.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 取消晚辅班报名，请求
 */
public class PCancelSignUpAgencyCourseListReqBean extends BaseClientInfoBean {

	/** 晚辅班id */
	private Long course_id;

	public void setCourse_id(Long course_id) {
		this.course_id = course_id;
	}
}
