/*
 * Request wrapper that pairs the BaseClientInfoBean data with one PUpdateChildInformationInfoBean
 * payload, which stays null until setInfobean runs.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PUpdateChildInformationInfoBean;

public class PUpdateChildInformationReqBean extends BaseClientInfoBean {
	private PUpdateChildInformationInfoBean infobean;

	public PUpdateChildInformationInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PUpdateChildInformationInfoBean infobean) {
		this.infobean = infobean;
	}
	
}
