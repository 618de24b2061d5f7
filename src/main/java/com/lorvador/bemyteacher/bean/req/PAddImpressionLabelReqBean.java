/*
 * Wraps one PAddImpressionLabelInfoBean payload on top of BaseClientInfoBean. The setter stores
 * the object it is given, and the getter returns null until then.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAddImpressionLabelInfoBean;

public class PAddImpressionLabelReqBean extends BaseClientInfoBean{

	private PAddImpressionLabelInfoBean infobean;


	public PAddImpressionLabelInfoBean getInfobean() {
		return infobean;
	}


	public void setInfobean(PAddImpressionLabelInfoBean infobean) {
		this.infobean = infobean;
	}


	
}
