/*
 * Wraps a list of PSearchTeacherInfoBean set via setInfobeans and returned as the untyped entity,
 * alongside offset and count values reported through overrides of the BaseRespBean getters.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PSearchTeacherInfoBean;

import java.util.List;

public class PSearchTeacherRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<PSearchTeacherInfoBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

	public void setInfobeans(List<PSearchTeacherInfoBean> infobeans) {
		this.infobeans = infobeans;
	}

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
