/*
 * Wraps the course order detail bean; setValue's cast throws ClassCastException for any other
 * type, while null simply clears the field.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.course.ParentsViewCourseDetailsBean;

/**
 * 老师课程订单详情。
 */
public class CourseDetailsData extends BaseDataHolder {
	private ParentsViewCourseDetailsBean courseDetails;

	@Override
	public void setValue(Object value) {
		this.courseDetails = (ParentsViewCourseDetailsBean) value;
	}

	public ParentsViewCourseDetailsBean getCourseDetails() {
		return courseDetails;
	}
}
