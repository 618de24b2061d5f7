/*
 * Holds a page of ParentsViewAgencyListBean items plus page index and size, passed through the
 * base id and parent id accessors.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;

import java.util.List;

public class ParentsViewAgencyListHolder extends BaseDataHolder {

	private List<ParentsViewAgencyListBean> agencies;
	private Long pageIndex;
	private Long pageSize;

	/**
	 * The generic element type is erased, so only the List cast is checked at this point.
	 */
	@Override
	public void setValue(Object value) {
		this.agencies = (List<ParentsViewAgencyListBean>) value;
	}

	public List<ParentsViewAgencyListBean> getAgencies() {
		return agencies;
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
