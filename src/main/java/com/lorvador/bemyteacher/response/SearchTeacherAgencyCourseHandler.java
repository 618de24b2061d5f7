/*
 * Overrides getRespClass to return PSearchTeacherAgencyCourseRespBean and inherits all other
 * handling from BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PSearchTeacherAgencyCourseRespBean;

public class SearchTeacherAgencyCourseHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PSearchTeacherAgencyCourseRespBean.class;
	}

}
