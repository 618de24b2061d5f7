/*
 * Holds a page of appraisal beans, with page index and size kept in the id and parent id slots,
 * plus a string tag.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PAgencyAppraisalListInfoBean;

import java.util.List;

public class AgencyAppraisalListHolder extends BaseDataHolder {
	private Long pageIndex;
	private Long pageSize;
	private List<PAgencyAppraisalListInfoBean> appraisals;
	private String tag;

	/**
	 * Throws NullPointerException if setType(String) has not been called yet, since tag starts
	 * null.
	 */
	public boolean matchesTag(String who) {
		return this.tag.equals(who);
	}

	public String getTag() {
		return tag;
	}

	/**
	 * Overloads the base setType(int): a String argument sets the tag, not the numeric type.
	 */
	public void setType(String tag) {
		this.tag = tag;
	}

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

	@Override
	public void setValue(Object value) {
		this.appraisals = (List<PAgencyAppraisalListInfoBean>) value;
	}

	public List<PAgencyAppraisalListInfoBean> getAppraisals() {
		return appraisals;
	}
}
