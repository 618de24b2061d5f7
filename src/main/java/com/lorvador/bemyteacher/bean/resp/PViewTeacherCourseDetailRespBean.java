/*
 * Wraps one PViewTeacherCourseDetailInfoBean; getInfobean returns it typed and getBeanEntity
 * returns the same reference as an Object, both null before setInfobean is called.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseDetailInfoBean;

/**
 * 查看教师课详情
 *
 */
public class PViewTeacherCourseDetailRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private PViewTeacherCourseDetailInfoBean infobean;

	@Override
	public Object getBeanEntity() {
		return this.infobean;
	}

	public PViewTeacherCourseDetailInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PViewTeacherCourseDetailInfoBean infobean) {
		this.infobean = infobean;
	}


}
