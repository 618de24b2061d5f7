/*
 * Makes the inherited parsing deserialize this response into a PAppVideoListRespBean, which
 * getRespObject then returns.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PAppVideoListRespBean;

/**
 * APP首页视频列表返回接口响应处理
 */
public class PAppVideoListResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return PAppVideoListRespBean.class;
	}
}
