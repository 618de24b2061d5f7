/*
 * Request wrapper holding one ParentsAppraisalBean payload beside the BaseClientInfoBean data;
 * getInfobean returns null until it is set.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.ParentsAppraisalBean;

public class PParentsAppraisalReqBean extends BaseClientInfoBean {
	private ParentsAppraisalBean infobean;

	public ParentsAppraisalBean getInfobean() {
		return infobean;
	}

	public void setInfobean(ParentsAppraisalBean infobean) {
		this.infobean = infobean;
	}
	
}
