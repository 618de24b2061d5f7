/*
 * Request wrapper holding one PSubmitDemandInfoBean payload beside the BaseClientInfoBean data;
 * getInfobean returns null until it is set.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PSubmitDemandInfoBean;

public class PSubmitDemandReqBean extends BaseClientInfoBean {
	private PSubmitDemandInfoBean infobean;

	public PSubmitDemandInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PSubmitDemandInfoBean infobean) {
		this.infobean = infobean;
	}
	
}
