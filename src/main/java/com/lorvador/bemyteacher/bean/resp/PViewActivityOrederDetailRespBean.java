/*
 * Wraps one PViewActivityOrederDetailInfoBean; setInfobean stores the reference and getBeanEntity
 * returns it untyped, so a caller must cast to reach its fields.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PViewActivityOrederDetailInfoBean;

public class PViewActivityOrederDetailRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private PViewActivityOrederDetailInfoBean infobean;

	@Override
	public Object getBeanEntity() {
		return this.infobean;
	}

	public void setInfobean(PViewActivityOrederDetailInfoBean infobean) {
		this.infobean = infobean;
	}

}
