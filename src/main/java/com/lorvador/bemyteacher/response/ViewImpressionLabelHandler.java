/*
 * Overrides getRespClass to return PViewImpressionLabelRespBean and keeps BaseResponseHandler's
 * remaining behavior unchanged.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PViewImpressionLabelRespBean;

public class ViewImpressionLabelHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PViewImpressionLabelRespBean.class;
	}

}
