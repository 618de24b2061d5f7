/*
 * Request wrapper holding one PUpdateCommonAddressInfoBean payload beside the BaseClientInfoBean
 * data; getInfobean returns null until it is set.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PUpdateCommonAddressInfoBean;

public class PUpdateCommonAddressReqBean extends BaseClientInfoBean{
	private PUpdateCommonAddressInfoBean infobean;

	public PUpdateCommonAddressInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PUpdateCommonAddressInfoBean infobean) {
		this.infobean = infobean;
	}
	
}
