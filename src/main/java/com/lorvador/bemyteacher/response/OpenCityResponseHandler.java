/*
 * Reports OpenCityRespBean as the response class, leaving all other response handling to
 * BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.OpenCityRespBean;

/**
 * <p>
 * 返回可开城市列表数据的后处理器。
 * </p>
 * 
 */
public class OpenCityResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return OpenCityRespBean.class;
	}

}
