/*
 * Response to downloading the conversation list; getBeanEntity returns the ArrayList of
 * ChatUsersBean entries, or null if never filled.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.database.chat.ChatUsersBean;

import java.util.ArrayList;

/**
 * 下载会话列表服务器的回执
 */
public class MessageUserListRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private ArrayList<ChatUsersBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return infobeans;
	}
}
