/*
 * Request wrapper that carries whatever BaseClientInfoBean declares plus one
 * PCancelCollectionInterfaceInfoBean payload, which stays null until setInfobean stores it.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PCancelCollectionInterfaceInfoBean;

public class PCancelCollectionInterfaceReqBean extends BaseClientInfoBean {
	private PCancelCollectionInterfaceInfoBean infobean;

	public PCancelCollectionInterfaceInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PCancelCollectionInterfaceInfoBean infobean) {
		this.infobean = infobean;
	}
	
}
