/*
 * Extends BaseClientInfoBean with a payload typed PSetBuyingReminderInfoBean, the same type its
 * set counterpart is named for. The payload is null until setInfobean runs.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PSetBuyingReminderInfoBean;

/**
 * 取消购买提醒
 */
public class PCancelBuyingReminderReqBean extends BaseClientInfoBean{
	
	
	
	private PSetBuyingReminderInfoBean infobean;

	
	public PSetBuyingReminderInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PSetBuyingReminderInfoBean infobean) {
		this.infobean = infobean;
	}


}
