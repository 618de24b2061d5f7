/*
 * Overrides getRespClass to return PViewAgencyCourseOrderDetailRespBean and inherits all other
 * handling from BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PViewAgencyCourseOrderDetailRespBean;

public class ViewAgencyCourseOrderDetailHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PViewAgencyCourseOrderDetailRespBean.class;
	}
}
