/*
 * Has the same offset and count fields as PActivityListReqBean in a separate class, and nothing
 * here checks that count is positive.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 活动列表（不需登录），请求
 */
public class PActivityNormalListReqBean extends BaseClientInfoBean {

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
