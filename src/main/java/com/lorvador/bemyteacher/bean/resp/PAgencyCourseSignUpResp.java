/*
 * Response handler whose getRespClass reports PAgencyCourseSignUpRespBean as the response type it
 * deals with.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.response.BaseResponseHandler;

public class PAgencyCourseSignUpResp extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return PAgencyCourseSignUpRespBean.class;
	}
}
