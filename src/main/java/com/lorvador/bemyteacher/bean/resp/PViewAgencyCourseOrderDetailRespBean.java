/*
 * Carries one PViewAgencyCourseOrderDetailInfoBean, stored by setInfobean and given back as an
 * Object by the getBeanEntity override.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PViewAgencyCourseOrderDetailInfoBean;

public class PViewAgencyCourseOrderDetailRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private PViewAgencyCourseOrderDetailInfoBean infobean;
	
	@Override
	public Object getBeanEntity() {
		return this.infobean;
	}

	public void setInfobean(PViewAgencyCourseOrderDetailInfoBean infobean) {
		this.infobean = infobean;
	}

}
