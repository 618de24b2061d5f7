/*
 * Paged list of evaluations for an evening tutoring class. getBeanEntity returns the
 * PAgencyEvaluateListBean list set through setInfobeans. The overridden getOffset and getCount
 * return this page's offset and count, which are boxed Longs and stay null when unset.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PAgencyEvaluateListBean;

import java.util.List;

/**
 * 晚辅班 评价信息返回
 */
public class PAgencyEvaluateListRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<PAgencyEvaluateListBean> infobeans;
	private Long offset;
	private Long count;

	public void setInfobeans(List<PAgencyEvaluateListBean> infobeans) {
		this.infobeans = infobeans;
	}
	
	@Override
	public Object getBeanEntity() {
		return infobeans;
	}
	@Override
	public Long getOffset() {
		return offset;
	}
	public void setOffset(Long offset) {
		this.offset = offset;
	}
	@Override
	public Long getCount() {
		return count;
	}
	public void setCount(Long count) {
		this.count = count;
	}
	
}
