/*
 * Request wrapper holding one PCollectionInterfaceInfoBean payload beside the inherited
 * BaseClientInfoBean data; getInfobean returns null until setInfobean runs.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PCollectionInterfaceInfoBean;

public class PCollectionInterfaceReqBean extends BaseClientInfoBean {
	private PCollectionInterfaceInfoBean infobean;

	public PCollectionInterfaceInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PCollectionInterfaceInfoBean infobean) {
		this.infobean = infobean;
	}
	
}
