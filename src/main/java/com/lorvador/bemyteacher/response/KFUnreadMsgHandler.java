/*
 * Overrides getRespClass so JsonResponseHandler maps parsed objects into GetKFUnreadMsgRespBean.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.GetKFUnreadMsgRespBean;

public class KFUnreadMsgHandler extends JsonResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return GetKFUnreadMsgRespBean.class;
	}

}
