/*
 * Overrides getRespClass to return PViewJobOffersDetailRespBean and keeps BaseResponseHandler's
 * remaining behavior unchanged.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PViewJobOffersDetailRespBean;

public class ViewJobOffersDetailHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PViewJobOffersDetailRespBean.class;
	}

}
