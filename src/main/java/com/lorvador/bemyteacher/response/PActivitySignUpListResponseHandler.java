/*
 * Names PActivitySignUpListRespBean as the response class for a handler built on
 * BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PActivitySignUpListRespBean;

public class PActivitySignUpListResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return PActivitySignUpListRespBean.class;
	}

}
