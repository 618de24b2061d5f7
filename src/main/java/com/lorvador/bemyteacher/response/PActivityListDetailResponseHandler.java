/*
 * Names PActivityListDetailRespBean as the response class for a handler built on
 * BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PActivityListDetailRespBean;

public class PActivityListDetailResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return PActivityListDetailRespBean.class;
	}

}
