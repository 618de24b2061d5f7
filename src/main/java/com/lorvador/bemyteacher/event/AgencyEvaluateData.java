/*
 * Result holder for an agency evaluation list page: setValue stores the list, while the inherited
 * id and parent id accessors are repurposed to carry paging numbers back to the listener.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;

import java.util.List;

/**
 * 活动评价列表；id 位是条数（count），parentId 位是偏移（offset）。
 * setType(String) 保存请求时的筛选类型。
 */
public class AgencyEvaluateData extends BaseDataHolder {
	private List<PAgencyEvaluateListBean> evaluations;
	private Long count;
	private Long offset;
	private String tag;

	@Override
	public void setValue(Object value) {
		// Unchecked cast: a non-List throws ClassCastException here, but wrong element types only
		// fail when items are read.
		this.evaluations = (List<PAgencyEvaluateListBean>) value;
	}

	public List<PAgencyEvaluateListBean> getEvaluations() {
		return evaluations;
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

	/**
	 * 保存请求时的筛选类型（不是结果码）。
	 */
	public void setType(String tag) {
		this.tag = tag;
	}
}
