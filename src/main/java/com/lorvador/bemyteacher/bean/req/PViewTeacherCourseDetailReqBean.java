/*
 * Adds a single course_id Long to the base fields, the same shape as PAgencyCourseDetailReqBean.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 查看老师课程详情
 */
public class PViewTeacherCourseDetailReqBean extends BaseClientInfoBean {
	private Long course_id;

	public void setCourse_id(Long course_id) {
		this.course_id = course_id;
	}
}
