/*
 * Overrides getRespClass to return PViewActivityOrederListRespBean and keeps BaseResponseHandler's
 * remaining behavior unchanged.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PViewActivityOrederListRespBean;

public class ViewActivityOrderListHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PViewActivityOrederListRespBean.class;
	}
}
