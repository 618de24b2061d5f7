/*
 * Carries the teacher course order list to its listener; setValue replaces the previous list each
 * call, and getOrderList returns that same reference.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewCourseListBean;

import java.util.List;

/**
 * 老师课程订单列表。
 */
public class CourseListData extends BaseDataHolder {
	private List<ParentsViewCourseListBean> orderList;

	@Override
	public void setValue(Object value) {
		this.orderList = (List<ParentsViewCourseListBean>) value;
	}

	public List<ParentsViewCourseListBean> getOrderList() {
		return orderList;
	}
}
