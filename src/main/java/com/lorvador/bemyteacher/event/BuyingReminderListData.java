/*
 * Holds the reminder list given to setValue; the cast checks only that the value is a List, and
 * null is accepted.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PSetBuyingReminderInfoBean;

import java.util.List;

/**
 * 报名提醒列表。
 */
public class BuyingReminderListData extends BaseDataHolder {
	private List<PSetBuyingReminderInfoBean> data;

	@Override
	public void setValue(Object value) {
		this.data = (List<PSetBuyingReminderInfoBean>) value;
	}

	public List<PSetBuyingReminderInfoBean> getData() {
		return data;
	}
}
