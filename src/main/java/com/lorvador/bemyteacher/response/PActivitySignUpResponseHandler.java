/*
 * Makes the inherited JSON parsing and caching produce a PActivitySignUpRespBean for this
 * response.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PActivitySignUpRespBean;

/**
 * 活动报名
 */
public class PActivitySignUpResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return PActivitySignUpRespBean.class;
	}
}
