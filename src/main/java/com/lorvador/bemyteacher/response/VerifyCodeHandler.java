/*
 * Overrides getRespClass to return VerifyCodeRespBean and inherits all other handling from
 * BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.VerifyCodeRespBean;

public class VerifyCodeHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return VerifyCodeRespBean.class;
	}

}
