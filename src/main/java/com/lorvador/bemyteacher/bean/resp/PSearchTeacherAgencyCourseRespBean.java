/*
 * Paged search result reusing ParentsViewAgencyListBean items: the list comes back untyped from
 * getBeanEntity, while offset and count are settable boxed Long values read through BaseRespBean
 * overrides.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;

import java.util.List;

public class PSearchTeacherAgencyCourseRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<ParentsViewAgencyListBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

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
