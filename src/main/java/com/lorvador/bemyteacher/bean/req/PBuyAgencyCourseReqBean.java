/*
 * Carries one PBuyAgencyCourseInfoBean2 payload on top of BaseClientInfoBean. This is a different
 * type from the PBuyAgencyCourseInfoBean list used by the sign-up request.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PBuyAgencyCourseInfoBean2;

public class PBuyAgencyCourseReqBean extends BaseClientInfoBean{
	
	
	
	private PBuyAgencyCourseInfoBean2 infobean;

	
	public PBuyAgencyCourseInfoBean2 getInfobean() {
		return infobean;
	}


	public void setInfobean(PBuyAgencyCourseInfoBean2 infobean) {
		this.infobean = infobean;
	}


}
