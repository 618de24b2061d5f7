/*
 * Overrides getRespClass to return PViewTeacherMessageListRespBean and keeps BaseResponseHandler's
 * remaining behavior unchanged.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PViewTeacherMessageListRespBean;

public class ViewTeacherMessageListHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PViewTeacherMessageListRespBean.class;
	}

}
