/*
 * Overrides getRespClass to return PViewActivityAppraisalRespBean and keeps BaseResponseHandler's
 * remaining behavior unchanged.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PViewActivityAppraisalRespBean;

public class ViewActivityAppraisalHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PViewActivityAppraisalRespBean.class;
	}

}
