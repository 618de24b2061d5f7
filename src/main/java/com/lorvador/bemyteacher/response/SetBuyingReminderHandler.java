/*
 * Overrides getRespClass to return PSetBuyingReminderRespBean and inherits all other handling from
 * BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PSetBuyingReminderRespBean;

public class SetBuyingReminderHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PSetBuyingReminderRespBean.class;
	}
}
