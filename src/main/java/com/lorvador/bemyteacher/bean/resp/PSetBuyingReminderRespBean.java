/*
 * Carries a single PSetBuyingReminderInfoBean, stored by setInfobean and returned as an Object by
 * the getBeanEntity override.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PSetBuyingReminderInfoBean;

public class PSetBuyingReminderRespBean extends BaseRespBean {
	private static final long serialVersionUID = 1L;
	private PSetBuyingReminderInfoBean infobean;

	@Override
	public Object getBeanEntity() {
		return this.infobean;
	}

	public void setInfobean(PSetBuyingReminderInfoBean infobean) {
		this.infobean = infobean;
	}

}
