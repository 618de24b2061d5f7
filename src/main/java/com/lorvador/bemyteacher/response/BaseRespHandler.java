/*
 * Makes the shared parsing yield the generic BaseRespBean.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 获取课程推荐教师列表提交返回接口响应处理
 */
public class BaseRespHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return BaseRespBean.class;
	}
}
