/*
 * Overrides getRespClass to return PSearchTeacherCourseRespBean and keeps BaseResponseHandler's
 * remaining behavior unchanged.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PSearchTeacherCourseRespBean;

public class SearchTeacherCourseHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PSearchTeacherCourseRespBean.class;
	}

}
