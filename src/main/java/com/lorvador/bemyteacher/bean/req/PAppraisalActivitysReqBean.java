/*
 * Wraps one PAppraisalActivitysInfoBean payload on top of BaseClientInfoBean. The setter keeps the
 * given object itself, and the getter returns null until then.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PAppraisalActivitysInfoBean;

/**
 * 家长评价活动
 */
public class PAppraisalActivitysReqBean extends BaseClientInfoBean{
	


	private PAppraisalActivitysInfoBean infobean;


	public PAppraisalActivitysInfoBean getInfobean() {
		return infobean;
	}


	public void setInfobean(PAppraisalActivitysInfoBean infobean) {
		this.infobean = infobean;
	}

}
