/*
 * Makes the inherited parsing deserialize this response into a PAddNewAddressRespBean, which
 * getRespObject then returns.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PAddNewAddressRespBean;

/**
 * 学生新增地址返回接口响应处理
 */
public class PAddNewAddressResponseHandler extends BaseResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return PAddNewAddressRespBean.class;
	}
}
