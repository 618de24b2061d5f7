/*
 * Request pairing an order number with a teacher id, both plain Strings beside the
 * BaseClientInfoBean data; each getter returns null until its setter runs, and neither value is
 * checked for format.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PParentsGetTeacherPhoneReqBean extends BaseClientInfoBean {
	// 订单号
	private String out_trade_no;
	// 老师id
	private String tutor_unique_id;

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public String getTutor_unique_id() {
		return tutor_unique_id;
	}

	public void setTutor_unique_id(String tutor_unique_id) {
		this.tutor_unique_id = tutor_unique_id;
	}

}
