/*
 * Overrides getRespClass to return PSearchTeacherRespBean and inherits all other handling from
 * BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PSearchTeacherRespBean;

public class SearchTeacherHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PSearchTeacherRespBean.class;
	}

}
