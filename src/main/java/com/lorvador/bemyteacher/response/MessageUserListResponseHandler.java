/*
 * Names MessageUserListRespBean as the response class for a handler built on JsonResponseHandler.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.MessageUserListRespBean;

public class MessageUserListResponseHandler extends JsonResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return MessageUserListRespBean.class;
	}

}
