/*
 * Request adding one nullable course_id to the base fields.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 晚辅班详情，请求
 */
public class PAgencyCourseDetailReqBean extends BaseClientInfoBean {

	/** 晚辅班id */
	private Long course_id;

	public void setCourse_id(Long course_id) {
		this.course_id = course_id;
	}
}
