/*
 * Holds the agency course list from a search; only setValue is overridden, so id calls keep
 * whatever the base class does.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;

import java.util.List;

/**
 * 搜索机构课程的结果。
 */
public class AgencyListPageData extends BaseDataHolder {
	private List<ParentsViewAgencyListBean> agencyCourses;

	@Override
	public void setValue(Object value) {
		this.agencyCourses = (List<ParentsViewAgencyListBean>) value;
	}

	public List<ParentsViewAgencyListBean> getAgencyCourses() {
		return agencyCourses;
	}
}
