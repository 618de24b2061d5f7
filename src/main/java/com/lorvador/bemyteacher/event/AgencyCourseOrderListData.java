/*
 * setValue casts the value to the list type unchecked. Only List itself is checked at run time, so
 * an element of the wrong type fails later, when it is read.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PViewAgencyCourseOrderListInfoBean;

import java.util.List;

/**
 * 机构课程订单列表。
 */
public class AgencyCourseOrderListData extends BaseDataHolder {
	private List<PViewAgencyCourseOrderListInfoBean> orderList;

	@Override
	public void setValue(Object value) {
		this.orderList = (List<PViewAgencyCourseOrderListInfoBean>) value;
	}

	public List<PViewAgencyCourseOrderListInfoBean> getOrderList() {
		return orderList;
	}
}
