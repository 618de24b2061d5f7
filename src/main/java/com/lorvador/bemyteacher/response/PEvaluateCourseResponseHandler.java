/*
 * Makes the inherited parsing deserialize this response into a PEvaluateCourseRespBean, which
 * getRespObject then returns.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PEvaluateCourseRespBean;

/**
 *
 * 课程评价返回接口响应处理
 */
public class PEvaluateCourseResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return PEvaluateCourseRespBean.class;
	}
}
