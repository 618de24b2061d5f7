/*
 * Overrides getRespClass to return PTeachingTracksRespBean and inherits all other handling from
 * BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PTeachingTracksRespBean;

public class TeachingTracksHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PTeachingTracksRespBean.class;
	}

}
