/*
 * Wraps a list of ParentsViewAgencyListBean with paging offset and count, exposing each through
 * overrides of BaseRespBean getters.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;

import java.util.List;

public class PParentsViewAgencyListRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	private List<ParentsViewAgencyListBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

	/**
	 * Boxed Long, so getOffset yields null until setOffset has stored a value.
	 */
	private Long offset;
	@Override
	public Long getOffset() {
		return offset;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	private Long count;

	@Override
	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}
}
