/*
 * setValue casts the generic value to the order detail bean. Null is stored as null, and any other
 * type throws ClassCastException.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PViewActivityOrederDetailInfoBean;

/**
 * 活动订单详情；tag 是请求方带回的标记。
 */
public class ActivityOrderDetailData extends BaseDataHolder {
	private PViewActivityOrederDetailInfoBean data;
	private String tag;

	@Override
	public void setValue(Object value) {
		this.data = (PViewActivityOrederDetailInfoBean) value;
	}

	/**
	 * Null until setValue is called.
	 */
	public PViewActivityOrederDetailInfoBean getData() {
		return data;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
