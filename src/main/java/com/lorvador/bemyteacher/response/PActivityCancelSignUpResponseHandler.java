/*
 * Reports PActivityCancelSignUpRespBean as the response class, inheriting every other part of
 * response handling from BaseResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PActivityCancelSignUpRespBean;

/**
 * <p>
 * 处理取消报名活动信息的响应
 * </p>
 * 
 */
public class PActivityCancelSignUpResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return PActivityCancelSignUpRespBean.class;
	}

}
