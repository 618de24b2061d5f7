/*
 * Overrides getRespClass so JsonResponseHandler maps parsed objects into getUNReadMsgRespBean.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.getUNReadMsgRespBean;

public class UnreadMsgHandler extends JsonResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return getUNReadMsgRespBean.class;
	}

}
