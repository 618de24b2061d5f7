/*
 * Wraps one PQueryTeachingDiaryDetailInfoBean: setInfobean stores it and getBeanEntity returns the
 * same reference as an Object, so callers cast it back to read fields.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PQueryTeachingDiaryDetailInfoBean;

public class PQueryTeachingDiaryDetailRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private PQueryTeachingDiaryDetailInfoBean infobean;
	
	@Override
	public Object getBeanEntity() {
		return this.infobean;
	}

	public void setInfobean(PQueryTeachingDiaryDetailInfoBean infobean) {
		this.infobean = infobean;
	}
	

}
