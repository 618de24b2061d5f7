/*
 * Wraps the teacher detail bean given to setValue; getData returns that same reference, or null
 * before any call.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PViewTeacherDetialInfoBean;

/**
 * 老师详情。
 */
public class TeacherDetailData extends BaseDataHolder {
	private PViewTeacherDetialInfoBean data;

	@Override
	public void setValue(Object value) {
		this.data = (PViewTeacherDetialInfoBean) value;
	}

	public PViewTeacherDetialInfoBean getData() {
		return data;
	}
}
