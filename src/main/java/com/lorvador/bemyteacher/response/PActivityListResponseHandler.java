/*
 * Reports PActivityListRespBean as the response class, leaving all other response handling to
 * BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PActivityListRespBean;

/**
 * <p>
 * 返回活动列表数据的响应
 * </p>
 * 
 */
public class PActivityListResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return PActivityListRespBean.class;
	}

}
