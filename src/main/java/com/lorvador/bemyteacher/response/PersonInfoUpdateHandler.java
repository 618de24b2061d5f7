/*
 * Overrides getRespClass to return PersonInfoUpdateRespBean and inherits all other handling from
 * BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PersonInfoUpdateRespBean;

public class PersonInfoUpdateHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PersonInfoUpdateRespBean.class;
	}

}
