/*
 * Request to fetch unread messages, carrying a from_uniqueuserid string beside the inherited
 * client info, with a plain getter and setter.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * getunreadmsg
 */
public class getUNReadMsgReqBean extends BaseClientInfoBean {
	private String from_uniqueuserid;

	public String getFrom_uniqueuserid() {
		return from_uniqueuserid;
	}

	public void setFrom_uniqueuserid(String from_uniqueuserid) {
		this.from_uniqueuserid = from_uniqueuserid;
	}

}
