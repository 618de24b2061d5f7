/*
 * Overrides getRespClass to return PViewActivityOrederDetailRespBean and keeps
 * BaseResponseHandler's remaining behavior unchanged.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PViewActivityOrederDetailRespBean;

public class ViewActivityOrderDetailHandler extends BaseResponseHandler{

	@Override
	public Class<?> getRespClass() {
		return PViewActivityOrederDetailRespBean.class;
	}
}
