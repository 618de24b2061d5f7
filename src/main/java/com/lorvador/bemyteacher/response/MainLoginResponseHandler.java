/*
 * Names MainLoginRespBean as the response class for a handler built on BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.MainLoginRespBean;

public class MainLoginResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return MainLoginRespBean.class;
	}

}
