/*
 * Names MessageArriveRespBean as the response class for a handler built on JsonResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.MessageArriveRespBean;

public class MessageArriveResponseHandler extends JsonResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return MessageArriveRespBean.class;
	}

}
