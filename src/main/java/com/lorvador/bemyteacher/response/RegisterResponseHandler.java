/*
 * Supplies RegisterAccountRespBean as the response type; everything else is inherited from
 * BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.RegisterAccountRespBean;

public class RegisterResponseHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return RegisterAccountRespBean.class;
	}

}
