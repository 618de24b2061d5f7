/*
 * Holds a list of ParentsViewEvaluationBean, reachable typed through getInfobeans and untyped
 * through getBeanEntity, plus offset and count paging values.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewEvaluationBean;

import java.util.List;

public class PParentsViewEvaluationRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	private List<ParentsViewEvaluationBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

	public List<ParentsViewEvaluationBean> getInfobeans() {
		return infobeans;
	}

	public void setInfobeans(List<ParentsViewEvaluationBean> infobeans) {
		this.infobeans = infobeans;
	}

	/**
	 * Boxed Long; a new instance reports null here, as no method in this class writes it.
	 */
	private Long offset;

	@Override
	public Long getOffset() {
		return offset;
	}

	private Long count;
	@Override
	public Long getCount() {
		return count;
	}
}
