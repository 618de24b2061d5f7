/*
 * Agency search result: setValue keeps the list, the id and parent id overrides keep two paging
 * Longs, and the tag string is stored separately, so all four values can be read back
 * independently.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PMyAgencyListInfoBean;

import java.util.List;

/**
 * 搜索机构的结果；id 位是条数（count），parentId 位是偏移（offset）。
 * tag 是请求方带回的搜索词。
 */
public class MyAgencyListData extends BaseDataHolder {
	private List<PMyAgencyListInfoBean> agencies;
	private Long count;
	private Long offset;
	private String tag;

	@Override
	public void setValue(Object value) {
		// Unchecked cast; only the List type is checked.
		this.agencies = (List<PMyAgencyListInfoBean>) value;
	}

	public List<PMyAgencyListInfoBean> getAgencies() {
		return agencies;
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

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
