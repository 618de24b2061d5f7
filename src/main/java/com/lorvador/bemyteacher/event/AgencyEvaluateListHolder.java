/*
 * Holds a page of evaluation beans with page index and size in the id and parent id slots and a
 * string tag; the list is reachable both typed and through getValue.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;

import java.util.List;

public class AgencyEvaluateListHolder extends BaseDataHolder {

	private Long pageIndex;
	private Long pageSize;
	private List<PAgencyEvaluateListBean> evaluations;
	private String tag;

	/**
	 * Requires the tag to be set first; a null tag throws NullPointerException.
	 */
	public boolean matchesTag(String who) {
		return this.tag.equals(who);
	}

	public String getTag() {
		return tag;
	}

	/**
	 * String overload of setType stores the tag and leaves the base numeric type unchanged.
	 */
	public void setType(String tag) {
		this.tag = tag;
	}

	public List<PAgencyEvaluateListBean> getEvaluations() {
		return evaluations;
	}

	public void setEvaluations(List<PAgencyEvaluateListBean> evaluations) {
		this.evaluations = evaluations;
	}

	public AgencyEvaluateListHolder() {
		super();
	}

	@Override
	public void setValue(Object value) {
		this.evaluations = (List<PAgencyEvaluateListBean>) value;
	}

	@Override
	public Object getValue() {
		return evaluations;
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
