/*
 * Overrides getRespClass to return PViewBuyingReminderRespBean and keeps BaseResponseHandler's
 * remaining behavior unchanged.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PViewBuyingReminderRespBean;

public class ViewBuyingReminderHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PViewBuyingReminderRespBean.class;
	}
}
