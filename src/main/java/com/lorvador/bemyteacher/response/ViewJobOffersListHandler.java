/*
 * Overrides getRespClass to return PViewJobOffersListRespBean and keeps BaseResponseHandler's
 * remaining behavior unchanged.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PViewJobOffersListRespBean;

public class ViewJobOffersListHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PViewJobOffersListRespBean.class;
	}

}
