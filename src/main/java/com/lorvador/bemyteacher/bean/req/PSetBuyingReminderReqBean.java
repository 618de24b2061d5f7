/*
 * Request wrapper pairing the BaseClientInfoBean data with one PSetBuyingReminderInfoBean payload,
 * which stays null until setInfobean stores it.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PSetBuyingReminderInfoBean;

public class PSetBuyingReminderReqBean extends BaseClientInfoBean {
	private PSetBuyingReminderInfoBean infobean;

	public PSetBuyingReminderInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PSetBuyingReminderInfoBean infobean) {
		this.infobean = infobean;
	}
	
}
