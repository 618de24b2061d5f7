/*
 * Holds a single activity detail bean alongside page index and page size, which ride in the base
 * id and parent id slots.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PActivityListDetailInfoBean;

public class PActivityDetailHolder extends BaseDataHolder {
	// 自定义传递数据
	private PActivityListDetailInfoBean detail;
	// 基类接收数据
	private Long pageIndex;
	private Long pageSize;

	/**
	 * A value of another type throws ClassCastException; null stores null.
	 */
	@Override
	public void setValue(Object value) {
		this.detail = (PActivityListDetailInfoBean) value;
	}

	public PActivityListDetailInfoBean getDetail() {
		return detail;
	}

	@Override
	public void setId(Long id) {
		this.pageIndex = id;
	}

	@Override
	public Long getId() {
		return pageIndex;
	}

	@Override
	public void setParentId(Long parentId) {
		this.pageSize = parentId;
	}

	@Override
	public Long getParentId() {
		return pageSize;
	}
}
