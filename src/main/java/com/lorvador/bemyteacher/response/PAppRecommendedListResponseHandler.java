/*
 * Makes the inherited parsing deserialize this response into a PAppRecommendedListRespBean, which
 * getRespObject then returns.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PAppRecommendedListRespBean;

/**
 * APP发现页面推荐文章返回接口响应处理
 */
public class PAppRecommendedListResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return PAppRecommendedListRespBean.class;
	}
}
