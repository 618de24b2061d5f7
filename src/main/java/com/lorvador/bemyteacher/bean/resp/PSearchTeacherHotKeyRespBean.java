/*
 * Holds a list of PSearchTeacherHotKeyInfoBean set through setInfobeans and returned unchanged as
 * the untyped entity by getBeanEntity; it carries no paging fields.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PSearchTeacherHotKeyInfoBean;

import java.util.List;

public class PSearchTeacherHotKeyRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<PSearchTeacherHotKeyInfoBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

	public void setInfobeans(List<PSearchTeacherHotKeyInfoBean> infobeans) {
		this.infobeans = infobeans;
	}
}
