/*
 * Extends BaseClientInfoBean with one PAddNewAddressInfoBean payload. setInfobean stores the given
 * object itself, and getInfobean returns null before any call.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAddNewAddressInfoBean;

/**
 * 
 * 新增地址
 */
public class PAddNewAddressReqBean extends BaseClientInfoBean{
	
	private PAddNewAddressInfoBean infobean;

	
	public PAddNewAddressInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PAddNewAddressInfoBean infobean) {
		this.infobean = infobean;
	}
}
