/*
 * Wraps the bean returned when a sign-up reminder is set; setValue casts to that bean type, so any
 * other object throws ClassCastException.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PSetBuyingReminderInfoBean;

/**
 * 设置报名提醒的结果。
 */
public class BuyingReminderData extends BaseDataHolder {
	private PSetBuyingReminderInfoBean reminder;

	@Override
	public void setValue(Object value) {
		this.reminder = (PSetBuyingReminderInfoBean) value;
	}

	public PSetBuyingReminderInfoBean getReminder() {
		return reminder;
	}
}
