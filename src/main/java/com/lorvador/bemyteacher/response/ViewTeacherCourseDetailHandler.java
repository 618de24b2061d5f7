/*
 * Overrides getRespClass to return PViewTeacherCourseDetailRespBean and keeps
 * BaseResponseHandler's remaining behavior unchanged.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PViewTeacherCourseDetailRespBean;

public class ViewTeacherCourseDetailHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PViewTeacherCourseDetailRespBean.class;
	}

}
