/*
 * Carries one page of agency courses to its listener; the four id overrides store plain Long
 * values that the code never ties to the list size.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;

import java.util.List;

/**
 * 机构课程列表；id 位是条数（count），parentId 位是偏移（offset）。
 */
public class AgencyListData extends BaseDataHolder {
	private List<ParentsViewAgencyListBean> agencyList;
	private Long count;
	private Long offset;

	@Override
	public void setValue(Object value) {
		// Only the List type is checked at runtime; null is stored as-is.
		this.agencyList = (List<ParentsViewAgencyListBean>) value;
	}

	public List<ParentsViewAgencyListBean> getAgencyList() {
		return agencyList;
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
