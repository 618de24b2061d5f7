/*
 * Reports BaseRespBean as the response class to BaseResponseHandler, nothing more.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

public class UpdatePasswordResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return BaseRespBean.class;
	}

}
