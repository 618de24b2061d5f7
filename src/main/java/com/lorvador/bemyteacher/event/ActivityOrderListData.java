/*
 * setValue casts the value to the order list unchecked. Only the List type is checked at the cast,
 * so a wrong element type fails only when elements are read.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PViewActivityOrederListInfoBean;

import java.util.List;

/**
 * 活动订单列表。
 */
public class ActivityOrderListData extends BaseDataHolder {
	private List<PViewActivityOrederListInfoBean> orderList;

	@Override
	public void setValue(Object value) {
		this.orderList = (List<PViewActivityOrederListInfoBean>) value;
	}

	public List<PViewActivityOrederListInfoBean> getOrderList() {
		return orderList;
	}
}
