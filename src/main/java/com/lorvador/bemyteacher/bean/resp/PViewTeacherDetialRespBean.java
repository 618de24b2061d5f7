/*
 * Wraps one PViewTeacherDetialInfoBean, stored by setInfobean; getInfobean and the getBeanEntity
 * override return the same reference, typed and untyped respectively, or null before it is set.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PViewTeacherDetialInfoBean;

/**
 * 查看教师详情
 *
 */
public class PViewTeacherDetialRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private PViewTeacherDetialInfoBean infobean;

	@Override
	public Object getBeanEntity() {
		return this.infobean;
	}

	public PViewTeacherDetialInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PViewTeacherDetialInfoBean infobean) {
		this.infobean = infobean;
	}

}
