/*
 * Extends BaseClientInfoBean with one PBuyActivityInfoBean payload. The payload is stored as given
 * and is null before setInfobean is called.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PBuyActivityInfoBean;

public class PBuyActivityReqBean extends BaseClientInfoBean{

	private PBuyActivityInfoBean infobean;


	public PBuyActivityInfoBean getInfobean() {
		return infobean;
	}


	public void setInfobean(PBuyActivityInfoBean infobean) {
		this.infobean = infobean;
	}
	

}
