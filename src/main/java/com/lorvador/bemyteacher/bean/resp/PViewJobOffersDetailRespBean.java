/*
 * Wraps one PViewJobOffersDetailInfoBean, set by setInfobean and readable both typed through
 * getInfobean and untyped through the getBeanEntity override, which return the same reference.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PViewJobOffersDetailInfoBean;

public class PViewJobOffersDetailRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private PViewJobOffersDetailInfoBean infobean;

	@Override
	public Object getBeanEntity() {
		return this.infobean;
	}

	/**
	 * 获取信息详情
	 * 
	 * @return the infobean
	 */
	public PViewJobOffersDetailInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PViewJobOffersDetailInfoBean infobean) {
		this.infobean = infobean;
	}

}
