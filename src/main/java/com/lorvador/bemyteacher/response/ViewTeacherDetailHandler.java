/*
 * Overrides getRespClass to return PViewTeacherDetialRespBean and keeps BaseResponseHandler's
 * remaining behavior unchanged.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PViewTeacherDetialRespBean;

public class ViewTeacherDetailHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PViewTeacherDetialRespBean.class;
	}

}
