/*
 * Overrides getRespClass to return PViewAgencyCourseOrderListRespBean and inherits all other
 * handling from BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PViewAgencyCourseOrderListRespBean;

public class ViewAgencyCourseOrderListHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PViewAgencyCourseOrderListRespBean.class;
	}
}
