/*
 * Carries a single ParentsViewCourseDetailsBean, set through setInfobean and handed back as the
 * untyped entity from getBeanEntity.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.course.ParentsViewCourseDetailsBean;

public class PParentsViewCourseDetailsRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private ParentsViewCourseDetailsBean infobean;

	@Override
	public Object getBeanEntity() {
		return this.infobean;
	}

	public void setInfobean(ParentsViewCourseDetailsBean infobean) {
		this.infobean = infobean;
	}

}
