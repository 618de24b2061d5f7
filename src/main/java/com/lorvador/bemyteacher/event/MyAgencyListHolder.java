/*
 * Holds a page of PMyAgencyListInfoBean items; setId and setParentId carry the page index and page
 * size.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PMyAgencyListInfoBean;

import java.util.List;

public class MyAgencyListHolder extends BaseDataHolder {

	private List<PMyAgencyListInfoBean> agencies;
	private Long pageIndex;
	private Long pageSize;

	/**
	 * Only the raw List type is checked here, so a list of other beans is accepted and fails later
	 * when items are read.
	 */
	@Override
	public void setValue(Object value) {
		this.agencies = (List<PMyAgencyListInfoBean>) value;
	}

	public List<PMyAgencyListInfoBean> getAgencies() {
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
