/*
 * Overrides getRespClass to return PSearchTeacherHotKeyRespBean and keeps BaseResponseHandler's
 * remaining behavior unchanged.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PSearchTeacherHotKeyRespBean;

public class SearchTeacherHotKeyHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PSearchTeacherHotKeyRespBean.class;
	}

}
