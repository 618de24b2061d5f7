/*
 * Paged request keyed by ordersnumber rather than out_trade_no, the field name the other
 * order-number requests in this package use. offset and count are nullable.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 教学轨迹，请求
 */
public class PTeachingTracksReqBean extends BaseClientInfoBean {

	/** 订单号 */
	private String ordersnumber;
	/** 起始位置 */
	private Long offset;
	/** 条数 */
	private Long count;

	public void setOrdersnumber(String ordersnumber) {
		this.ordersnumber = ordersnumber;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public void setCount(Long count) {
		this.count = count;
	}
}
