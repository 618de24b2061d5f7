package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 学生_我的_单个订单详情查询返回接口响应处理
 */
public class OrderDetailRespHandler extends BaseResponseHandler {

	/**
	 * Maps responses onto the shared BaseRespBean instead of a dedicated bean.
	 */
	@Override
	public Class<?> getRespClass() {
		return BaseRespBean.class;
	}
}
