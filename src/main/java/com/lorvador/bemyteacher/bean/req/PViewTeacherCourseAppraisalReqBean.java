/*
 * Has the same four added fields as PAgencyEvaluateListReqBean: course_id, offset, count and a
 * praise_degree String, each stored by a plain setter.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 老师课程评价列表（分页，按好评度过滤）
 */
public class PViewTeacherCourseAppraisalReqBean extends BaseClientInfoBean {
	private Long course_id;
	private Long offset;
	private Long count;
	private String praise_degree;

	public void setCourse_id(Long course_id) {
		this.course_id = course_id;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public void setPraise_degree(String praise_degree) {
		this.praise_degree = praise_degree;
	}
}
