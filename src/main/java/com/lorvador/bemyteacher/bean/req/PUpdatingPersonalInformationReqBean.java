/*
 * Request wrapper that pairs the BaseClientInfoBean data with one
 * PUpdatingPersonalInformationInfoBean payload, which stays null until setInfobean runs.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PUpdatingPersonalInformationInfoBean;

public class PUpdatingPersonalInformationReqBean extends BaseClientInfoBean {
	private PUpdatingPersonalInformationInfoBean infobean;

	public PUpdatingPersonalInformationInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PUpdatingPersonalInformationInfoBean infobean) {
		this.infobean = infobean;
	}
	
}
