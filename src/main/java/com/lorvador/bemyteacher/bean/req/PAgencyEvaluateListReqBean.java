/*
 * Request adding course_id, paging offset and count, and a praise_degree String to the base
 * fields. All four stay null until set.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 晚辅班评价列表，请求
 */
public class PAgencyEvaluateListReqBean extends BaseClientInfoBean {

	/** 晚辅班id */
	private Long course_id;
	/** 起始位置 */
	private Long offset;
	/** 条数 */
	private Long count;
	/** 评价等级（空为全部） */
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

	/**
	 * Stores the value as text exactly as given, whether it is an empty string or null.
	 */
	public void setPraise_degree(String praise_degree) {
		this.praise_degree = praise_degree;
	}
}
