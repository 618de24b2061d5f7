/*
 * Collects a contact name, a contact number and a description as three independent strings, each
 * null until set.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 
 * @ClassName: PSubmitDemandInfoBean
 * @Description: 提交选课需要提交的实体类
 */
public class PSubmitDemandInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String contact_name;
	private String contact_number;
	private String description;

	public String getContact_name() {
		return contact_name;
	}

	public String getContact_number() {
		return contact_number;
	}

	public String getDescription() {
		return description;
	}

	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}

	/**
	 * Keeping the number as a String preserves leading zeros, spaces or a plus sign that a numeric
	 * type would drop; no format check is applied.
	 */
	public void setContact_number(String contact_number) {
		this.contact_number = contact_number;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
