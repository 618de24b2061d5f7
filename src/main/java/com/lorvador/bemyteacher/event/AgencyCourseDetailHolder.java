/*
 * Holds a single course detail bean; unlike the list holders, getValue returns it, so it can be
 * read back generically.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PAgencyCourseDetailInfoBean;

public class AgencyCourseDetailHolder extends BaseDataHolder {

	private PAgencyCourseDetailInfoBean course;

	@Override
	public void setValue(Object value) {
		this.course = (PAgencyCourseDetailInfoBean) value;
	}

	@Override
	public Object getValue() {
		return course;
	}
}
