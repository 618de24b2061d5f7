/*
 * Keyword search request with an offset/count paging window, carrying the same three fields as
 * PSearchTeacherReqBean beside the BaseClientInfoBean data; each value reads as null until set.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PSearchTeacherAgencyReqBean extends BaseClientInfoBean {

	/**
	 * 名称 模糊查询
	 */
	private String keyword;
	/**
	 * 页码
	 */
	private Long offset;
	/**
	 * 查询记录数量
	 */
	private Long count;

	public String getKeyword() {
		return keyword;
	}

	public Long getOffset() {
		return offset;
	}

	public Long getCount() {
		return count;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public void setCount(Long count) {
		this.count = count;
	}

}
