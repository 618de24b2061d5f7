/*
 * Paged request keyed by a tutorid Long. tutorid, offset and count are all null until their
 * setters run.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 老师留言列表（分页）
 */
public class PViewTeacherMessageListReqBean extends BaseClientInfoBean {
	private Long tutorid;
	private Long offset;
	private Long count;

	public void setTutorid(Long tutorid) {
		this.tutorid = tutorid;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public void setCount(Long count) {
		this.count = count;
	}
}
