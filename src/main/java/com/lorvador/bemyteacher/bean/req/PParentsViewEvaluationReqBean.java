/*
 * Request pairing an out_trade_no String with paging offset and count. The three fields are
 * independent, and this class requires none of them.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 家长查看订单评价，请求
 */
public class PParentsViewEvaluationReqBean extends BaseClientInfoBean {

	/** 订单号 */
	private String out_trade_no;
	/** 起始位置 */
	private Long offset;
	/** 条数 */
	private Long count;

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public void setCount(Long count) {
		this.count = count;
	}
}
