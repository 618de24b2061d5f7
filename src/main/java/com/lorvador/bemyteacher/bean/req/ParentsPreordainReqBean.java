/*
 * Request for a parent's order reservation, adding one ParentsPreordainBean payload, settable and
 * readable, to the client info inherited from BaseClientInfoBean.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 家长订单预定   请求
 */
public class ParentsPreordainReqBean extends BaseClientInfoBean {
	private ParentsPreordainBean infobean;

	public ParentsPreordainBean getInfobean() {
		return infobean;
	}

	public void setInfobean(ParentsPreordainBean infobean) {
		this.infobean = infobean;
	}
}
