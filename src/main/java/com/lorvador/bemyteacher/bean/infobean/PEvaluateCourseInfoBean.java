/*
 * Gathers the text, rating, voucher number and course id for one course evaluation. The class only
 * stores and returns them.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PEvaluateCourseInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 课程评价 */
	private String content;
	/** 好评率 */
	private String praise_degree;
	/** 课程评价 凭证编号 */
	private String voucher_number;

	/**
	 * The only field with no description of its own; as a Long it is null, not 0, until
	 * setCourse_id runs.
	 */
	private Long course_id;

	public String getVoucher_number() {
		return voucher_number;
	}

	public void setVoucher_number(String voucher_number) {
		this.voucher_number = voucher_number;
	}

	public String getPraise_degree() {
		return praise_degree;
	}

	public Long getCourse_id() {
		return course_id;
	}

	public void setCourse_id(Long course_id) {
		this.course_id = course_id;
	}

	/**
	 * praise_degree is kept as text, so whatever string the caller passes is stored unchanged;
	 * nothing here parses it or checks its range.
	 */
	public void setPraise_degree(String praise_degree) {
		this.praise_degree = praise_degree;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
