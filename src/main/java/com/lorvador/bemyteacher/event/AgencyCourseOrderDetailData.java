/*
 * Whatever value reaches setValue is cast to the course order detail bean. Null is stored as null,
 * and any other type throws ClassCastException.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PViewAgencyCourseOrderDetailInfoBean;

/**
 * 机构课程订单详情；tag 是请求方带回的标记。
 */
public class AgencyCourseOrderDetailData extends BaseDataHolder {
	private PViewAgencyCourseOrderDetailInfoBean data;
	private String tag;

	@Override
	public void setValue(Object value) {
		this.data = (PViewAgencyCourseOrderDetailInfoBean) value;
	}

	/**
	 * Returns null until a value has been set.
	 */
	public PViewAgencyCourseOrderDetailInfoBean getData() {
		return data;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
