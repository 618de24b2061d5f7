/*
 * Overrides getRespClass to return UpTokenRespBean and inherits all other handling from
 * BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.UpTokenRespBean;

public class UpTokenHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return UpTokenRespBean.class;
	}

}
