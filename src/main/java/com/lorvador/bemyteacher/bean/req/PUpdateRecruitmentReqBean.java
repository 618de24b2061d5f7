/*
 * Request wrapper pairing the BaseClientInfoBean data with one PUpdateRecruitmentInfoBean payload,
 * which stays null until setInfobean stores it.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PUpdateRecruitmentInfoBean;

public class PUpdateRecruitmentReqBean extends BaseClientInfoBean {
	private PUpdateRecruitmentInfoBean infobean;

	public PUpdateRecruitmentInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PUpdateRecruitmentInfoBean infobean) {
		this.infobean = infobean;
	}
	
}
