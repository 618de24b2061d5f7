/*
 * Paged result holding a list of PMyAgencyListInfoBean; setOffset and setCount fill the paging
 * fields that the getOffset and getCount overrides report, null until set.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PMyAgencyListInfoBean;

import java.util.List;

public class PSearchTeacherAgencyRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<PMyAgencyListInfoBean> infobeans;
	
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
