/*
 * Response holding one evening tutoring class's course details, a PAgencyCourseDetailInfoBean,
 * which getBeanEntity returns as the payload.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PAgencyCourseDetailInfoBean;

/**
 * 晚辅班详情的返回
 */
public class PAgencyCourseDetailRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private PAgencyCourseDetailInfoBean infobean;

	@Override
	public Object getBeanEntity() {
		return infobean;
	}
}
