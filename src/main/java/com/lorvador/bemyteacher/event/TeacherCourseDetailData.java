/*
 * Wraps the teacher course detail bean; setValue's cast throws ClassCastException for other types
 * and stores null unchanged.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseDetailInfoBean;

/**
 * 老师课程详情。
 */
public class TeacherCourseDetailData extends BaseDataHolder {
	private PViewTeacherCourseDetailInfoBean data;

	@Override
	public void setValue(Object value) {
		this.data = (PViewTeacherCourseDetailInfoBean) value;
	}

	public PViewTeacherCourseDetailInfoBean getData() {
		return data;
	}
}
