/*
 * Request wrapper pairing the BaseClientInfoBean data with one PLeaveMessageInfoBean payload,
 * which stays null until setInfobean runs.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PLeaveMessageInfoBean;

public class PLeaveMessageReqBean extends BaseClientInfoBean {
	private PLeaveMessageInfoBean infobean;

	public PLeaveMessageInfoBean getInfobean() {
		return infobean;
	}

	public void setInfobean(PLeaveMessageInfoBean infobean) {
		this.infobean = infobean;
	}
	
	
}
