/*
 * Request a parent sends to view one course order's details: the order number picks the order, and
 * client info comes from BaseClientInfoBean.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 家长查看课程订单详情，请求
 */
public class ParentsViewCourseDetailsReqBean extends BaseClientInfoBean {

	/** 订单号 */
	private String out_trade_no;

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}
}
