/*
 * JsonResponseHandler's parsing maps each response JSON object into ChatMessageRespBean, the class
 * returned here.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.ChatMessageRespBean;

/**
 * The Class ChatMessageHandler.
 */
public class ChatMessageHandler extends JsonResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return ChatMessageRespBean.class;
	}

}
