/*
 * Carries a request to buy an activity: the activity id, the purchase count and the contact's name
 * and phone. It is a serializable bean with no checks.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PBuyActivityInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 活动id
	 */
	private Long activity_id;
	/**
	 * 购买数量
	 */
	private Long purchase_nb;
	/**
	 * 联系人真实姓名
	 */
	private String signup_contact_name;
	/**
	 * 联系人联系方式
	 */
	private String signup_contact_number;

	public Long getActivity_id() {
		return activity_id;
	}

	public Long getPurchase_nb() {
		return purchase_nb;
	}

	public String getSignup_contact_name() {
		return signup_contact_name;
	}

	public String getSignup_contact_number() {
		return signup_contact_number;
	}

	public void setActivity_id(Long activity_id) {
		this.activity_id = activity_id;
	}

	/**
	 * The count is a Long, so null means unset; zero or negative values are stored as given,
	 * because the setter does no range check.
	 */
	public void setPurchase_nb(Long purchase_nb) {
		this.purchase_nb = purchase_nb;
	}

	public void setSignup_contact_name(String signup_contact_name) {
		this.signup_contact_name = signup_contact_name;
	}

	public void setSignup_contact_number(String signup_contact_number) {
		this.signup_contact_number = signup_contact_number;
	}

}
