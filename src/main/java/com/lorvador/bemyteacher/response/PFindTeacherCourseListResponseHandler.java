/*
 * Makes the inherited parsing deserialize this response into a PFindTeacherCourseListRespBean,
 * which getRespObject then returns.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PFindTeacherCourseListRespBean;

/**
 * 发现课程教师
 */
public class PFindTeacherCourseListResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return PFindTeacherCourseListRespBean.class;
	}
}
