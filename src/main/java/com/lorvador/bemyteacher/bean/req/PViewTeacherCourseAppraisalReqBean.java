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

	public Long getCourse_id() {
		return course_id;
	}

	public void setCourse_id(Long course_id) {
		this.course_id = course_id;
	}

	public Long getOffset() {
		return offset;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}

	public String getPraise_degree() {
		return praise_degree;
	}

	public void setPraise_degree(String praise_degree) {
		this.praise_degree = praise_degree;
	}
}
