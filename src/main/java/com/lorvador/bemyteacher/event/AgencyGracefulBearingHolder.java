/*
 * Holds a page of graceful-bearing beans, keeping page index in the id slot and page size in the
 * parent id slot.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PAgencyGracefulBearingInfoBean;

import java.util.List;

public class AgencyGracefulBearingHolder extends BaseDataHolder {

	private Long pageIndex;
	private Long pageSize;
	private List<PAgencyGracefulBearingInfoBean> bearings;

	@Override
	public Long getParentId() {
		return pageSize;
	}

	@Override
	public void setParentId(Long pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public Long getId() {
		return pageIndex;
	}

	@Override
	public void setId(Long pageIndex) {
		this.pageIndex = pageIndex;
	}

	/**
	 * A wrong-typed value throws ClassCastException; the base getValue still returns null here.
	 */
	@Override
	public void setValue(Object value) {
		this.bearings = (List<PAgencyGracefulBearingInfoBean>) value;
	}

	public List<PAgencyGracefulBearingInfoBean> getBearings() {
		return bearings;
	}
}
