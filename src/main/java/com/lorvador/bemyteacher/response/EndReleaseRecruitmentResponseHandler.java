/*
 * Supplies BaseRespBean as the response type; everything else is inherited from
 * BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

public class EndReleaseRecruitmentResponseHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return BaseRespBean.class;
	}

}
