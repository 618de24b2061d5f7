/*
 * Holds a list of PViewAgencyCourseOrderListInfoBean set by setInfobeans; getBeanEntity returns
 * the stored list itself as an Object, not a copy, so later changes to it show through.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PViewAgencyCourseOrderListInfoBean;

import java.util.List;

public class PViewAgencyCourseOrderListRespBean extends BaseRespBean {
	private static final long serialVersionUID = 1L;
	private List<PViewAgencyCourseOrderListInfoBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

	public void setInfobeans(List<PViewAgencyCourseOrderListInfoBean> infobeans) {
		this.infobeans = infobeans;
	}
}
