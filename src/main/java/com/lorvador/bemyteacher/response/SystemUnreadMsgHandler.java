/*
 * Overrides getRespClass so JsonResponseHandler maps parsed objects into
 * GetSystemUnreadMsgRespBean.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.GetSystemUnreadMsgRespBean;

public class SystemUnreadMsgHandler extends JsonResponseHandler {

	@Override
	public Class<?> getRespClass() {
		return GetSystemUnreadMsgRespBean.class;
	}

}
