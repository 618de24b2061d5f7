/*
 * Names PActivityNormalListRespBean as the response class for a handler built on
 * BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PActivityNormalListRespBean;

public class PActivityNormalListResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return PActivityNormalListRespBean.class;
	}

}
