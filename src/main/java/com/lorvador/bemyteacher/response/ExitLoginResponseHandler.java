/*
 * Reports BaseRespBean as the response class to BaseResponseHandler, nothing more.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 退出登录返回接口响应处理
 */
public class ExitLoginResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return BaseRespBean.class;
	}
}
