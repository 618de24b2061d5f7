/*
 * Overrides getRespClass to return PViewTeacherCourseAppraisalRespBean and inherits all other
 * handling from BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PViewTeacherCourseAppraisalRespBean;

public class ViewTeacherCourseAppraisalHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PViewTeacherCourseAppraisalRespBean.class;
	}

}
