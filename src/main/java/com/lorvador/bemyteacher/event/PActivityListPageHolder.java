/*
 * Identical storage to the activity list holder: a list of PActivityListInfoBean items with page
 * index and page size in the id slots.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PActivityListInfoBean;

import java.util.List;

public class PActivityListPageHolder extends BaseDataHolder {
	// 自定义传递数据
	private List<PActivityListInfoBean> activities;
	// 基类接收数据
	private Long pageIndex;
	private Long pageSize;

	@Override
	public void setValue(Object value) {
		this.activities = (List<PActivityListInfoBean>) value;
	}

	public List<PActivityListInfoBean> getActivities() {
		return activities;
	}

	@Override
	public void setId(Long id) {
		this.pageIndex = id;
	}

	@Override
	public Long getId() {
		return pageIndex;
	}

	/**
	 * The parent id slot holds the page size; for example, setParentId(20L) makes getParentId
	 * return 20.
	 */
	@Override
	public void setParentId(Long parentId) {
		this.pageSize = parentId;
	}

	@Override
	public Long getParentId() {
		return pageSize;
	}
}
