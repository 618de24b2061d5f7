/*
 * Overrides getRespClass to return PViewCollectTeacherListRespBean and keeps BaseResponseHandler's
 * remaining behavior unchanged.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PViewCollectTeacherListRespBean;

public class ViewCollectTeacherListHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PViewCollectTeacherListRespBean.class;
	}

}
