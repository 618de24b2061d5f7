package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 家长注册流程:客服推荐老师列表返回接口响应处理
 */
public class RegisterRecommendTeacherRespHandler extends BaseResponseHandler {

	/**
	 * Maps responses onto the shared BaseRespBean instead of a dedicated bean.
	 */
	@Override
	public Class<?> getRespClass() {
		return BaseRespBean.class;
	}
}
