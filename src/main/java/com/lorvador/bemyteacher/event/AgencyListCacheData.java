/*
 * Paged agency course result: setValue keeps the list and the id and parent id overrides hold
 * paging numbers, so a reader of getId() gets the count, not an entity id.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;

import java.util.List;

/**
 * 搜索机构课程的分页结果；id 位是条数（count），parentId 位是偏移（offset）。
 */
public class AgencyListCacheData extends BaseDataHolder {
	private List<ParentsViewAgencyListBean> list;
	private Long count;
	private Long offset;

	@Override
	public void setValue(Object value) {
		// Unchecked cast; wrong element types fail only on access.
		this.list = (List<ParentsViewAgencyListBean>) value;
	}

	public List<ParentsViewAgencyListBean> getList() {
		return list;
	}

	@Override
	public void setId(Long id) {
		this.count = id;
	}

	@Override
	public Long getId() {
		return count;
	}

	@Override
	public void setParentId(Long parentId) {
		this.offset = parentId;
	}

	@Override
	public Long getParentId() {
		return offset;
	}
}
