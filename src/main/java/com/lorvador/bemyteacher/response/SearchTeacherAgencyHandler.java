/*
 * Overrides getRespClass to return PSearchTeacherAgencyRespBean and keeps BaseResponseHandler's
 * remaining behavior unchanged.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PSearchTeacherAgencyRespBean;

public class SearchTeacherAgencyHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PSearchTeacherAgencyRespBean.class;
	}

}
