/*
 * Response with one evening tutoring class's details, a PAgencyDetailInfoBean that getBeanEntity
 * returns as the payload.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PAgencyDetailInfoBean;

/**
 * 晚辅班 返回
 */
public class PAgencyDetailRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private PAgencyDetailInfoBean infobean;

	@Override
	public Object getBeanEntity() {
		return infobean;
	}

}
