/*
 * Holds an ArrayList of MsgLastBean and returns it as the untyped entity from the getBeanEntity
 * override.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.database.chat.MsgLastBean;

import java.util.ArrayList;

public class getUNReadMsgRespBean extends BaseRespBean{

	private static final long serialVersionUID = 1L;
	private ArrayList<MsgLastBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}
	
}
