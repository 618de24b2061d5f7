package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PReleaseRecruitmentInfoBean;

/**
 * Recruitment details travel in infobean; the getter returns null until it is set.
 */
public class PReleaseRecruitmentReqBean extends BaseClientInfoBean {
	private PReleaseRecruitmentInfoBean infobean;

	public PReleaseRecruitmentInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PReleaseRecruitmentInfoBean infobean) {
		this.infobean = infobean;
	}
	
	
}
