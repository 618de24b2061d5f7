/*
 * Paged list of PAgencyEvaluateListBean items: setInfobeans, setOffset and setCount fill the
 * fields, and the getBeanEntity, getOffset and getCount overrides hand them back, each null until
 * its setter runs.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;

import java.util.List;

public class PViewActivityAppraisalRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<PAgencyEvaluateListBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

	public void setInfobeans(List<PAgencyEvaluateListBean> infobeans) {
		this.infobeans = infobeans;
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
