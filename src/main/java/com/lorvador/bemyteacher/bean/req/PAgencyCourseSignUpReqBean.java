/*
 * Request bean on top of BaseClientInfoBean that carries a list of PBuyAgencyCourseInfoBean
 * entries and also, in its own fields, one course id, purchase_nb and signup contact name and
 * number.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;
import com.lorvador.bemyteacher.bean.infobean.PBuyAgencyCourseInfoBean;

import java.util.List;

public class PAgencyCourseSignUpReqBean extends BaseClientInfoBean{
	
	
	/**
	 * Stored by reference. The list and the single-course fields below are independent, and
	 * nothing in this class keeps them consistent with each other.
	 */
	private List<PBuyAgencyCourseInfoBean> infobeans;

	
	public List<PBuyAgencyCourseInfoBean> getInfobeans() {
		return infobeans;
	}


	public void setInfobeans(List<PBuyAgencyCourseInfoBean> infobeans) {
		this.infobeans = infobeans;
	}


	public Long getEduorg_course_id() {
		return eduorg_course_id;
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


	public void setEduorg_course_id(Long eduorg_course_id) {
		this.eduorg_course_id = eduorg_course_id;
	}


	public void setPurchase_nb(Long purchase_nb) {
		this.purchase_nb = purchase_nb;
	}


	public void setSignup_contact_name(String signup_contact_name) {
		this.signup_contact_name = signup_contact_name;
	}


	public void setSignup_contact_number(String signup_contact_number) {
		this.signup_contact_number = signup_contact_number;
	}


	/**
	 * Declared after the accessors. Being boxed or object types, each of these stays null until
	 * its setter runs.
	 */
	private Long eduorg_course_id;
	private Long purchase_nb;
	private String signup_contact_name;
	private String signup_contact_number;
	
	
	
	
}
