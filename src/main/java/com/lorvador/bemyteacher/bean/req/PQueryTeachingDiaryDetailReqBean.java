package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * ordersnumber is a String key and stays null until set.
 */
public class PQueryTeachingDiaryDetailReqBean extends BaseClientInfoBean {
	// 订单编号
	private String ordersnumber;

	public String getOrdersnumber() {
		return ordersnumber;
	}

	public void setOrdersnumber(String ordersnumber) {
		this.ordersnumber = ordersnumber;
	}
	
	
}
