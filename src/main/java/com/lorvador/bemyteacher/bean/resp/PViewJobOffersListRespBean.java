/*
 * Holds a list of PReleaseBean set via setInfobeans and readable typed through getInfobeans or as
 * an Object through getBeanEntity; both return the same stored list.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PReleaseBean;

import java.util.List;

public class PViewJobOffersListRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<PReleaseBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

	/**
	 * 获取信息列表
	 * 
	 * @return the infobeans
	 */
	public List<PReleaseBean> getInfobeans() {
		return infobeans;
	}

	public void setInfobeans(List<PReleaseBean> infobeans) {
		this.infobeans = infobeans;
	}

}
