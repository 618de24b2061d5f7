/*
 * Returns a list of PSetBuyingReminderInfoBean, the same item type the single-reminder response
 * uses, through the untyped getBeanEntity override after setInfobeans stores it.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PSetBuyingReminderInfoBean;

import java.util.List;

public class PViewBuyingReminderRespBean extends BaseRespBean {
	private static final long serialVersionUID = 1L;
	private List<PSetBuyingReminderInfoBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

	public void setInfobeans(List<PSetBuyingReminderInfoBean> infobeans) {
		this.infobeans = infobeans;
	}

}
