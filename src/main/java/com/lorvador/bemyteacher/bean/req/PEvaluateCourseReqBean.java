/*
 * Request wrapper pairing the BaseClientInfoBean data with one PEvaluateCourseInfoBean payload,
 * which is null until setInfobean stores it.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PEvaluateCourseInfoBean;

public class PEvaluateCourseReqBean extends BaseClientInfoBean {
	private PEvaluateCourseInfoBean infobean;

	public PEvaluateCourseInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PEvaluateCourseInfoBean infobean) {
		this.infobean = infobean;
	}
	
}
