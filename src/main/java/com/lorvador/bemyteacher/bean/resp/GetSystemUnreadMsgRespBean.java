/*
 * Response listing unread system messages; getBeanEntity returns the MsgLastBean list as the
 * payload, or null if it was never filled.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.database.chat.MsgLastBean;

import java.util.List;

/**
 * 拉取系统未读消息的返回
 */
public class GetSystemUnreadMsgRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<MsgLastBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return infobeans;
	}

}
