/*
 * Holds a list of PRecommendationTeacherListInfoBean and exposes it only as the untyped entity
 * returned by the getBeanEntity override.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PRecommendationTeacherListInfoBean;

import java.util.List;

public class PRecommendationTeacherListRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<PRecommendationTeacherListInfoBean> infobeans;
	
	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

}
