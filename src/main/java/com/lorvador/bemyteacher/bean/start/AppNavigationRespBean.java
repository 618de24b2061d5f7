/*
 * Response bean carrying a list of AppNavigationBean entries plus show_method, show_time and vernb
 * values; each field starts null and is reached through plain accessors.
 */
package com.lorvador.bemyteacher.bean.start;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

import java.util.List;

public class AppNavigationRespBean extends BaseRespBean {
	private static final long serialVersionUID = 1L;
	private List<AppNavigationBean> infobeans;
	private String show_method;
	private Long show_time;
	private String vernb;

	public String getShow_method() {
		return show_method;
	}

	public void setShow_method(String show_method) {
		this.show_method = show_method;
	}

	public Long getShow_time() {
		return show_time;
	}

	public void setShow_time(Long show_time) {
		this.show_time = show_time;
	}

	public String getVernb() {
		return vernb;
	}

	public void setVernb(String vernb) {
		this.vernb = vernb;
	}

	/**
	 * Returns the response object itself, so callers of getBeanEntity get these fields directly
	 * instead of a separate entity.
	 */
	@Override
	public Object getBeanEntity() {
		return this;
	}

	public List<AppNavigationBean> getInfobeans() {
		return infobeans;
	}

	public void setInfobeans(List<AppNavigationBean> infobeans) {
		this.infobeans = infobeans;
	}

}
