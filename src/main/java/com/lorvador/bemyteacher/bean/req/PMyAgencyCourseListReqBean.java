/*
 * Paged request with nullable offset and count and no defaults, so unset values remain null.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 我关注的晚辅班列表，请求
 */
public class PMyAgencyCourseListReqBean extends BaseClientInfoBean {

	/** 起始位置 */
	private Long offset;
	/** 条数 */
	private Long count;

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public void setCount(Long count) {
		this.count = count;
	}
}
