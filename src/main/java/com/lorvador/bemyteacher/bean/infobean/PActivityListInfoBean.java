/*
 * Holds a shorter activity record as a serializable bean. It shares the name, bgpicture, sponsor,
 * address, time-window, sign-up count and isdiscount fields with PActivityListDetailInfoBean, adds
 * activity_type and jump_id, and leaves out prices, limits and evaluations. Each accessor stores
 * or returns its value unchanged, and unset fields read back as null.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PActivityListInfoBean implements Serializable{

	 
	private static final long serialVersionUID = 1L;
	/** 活动类型 */
	private String activity_type;
	/** 活动背景图 */
	private String bgpicture;
	/** 活动名字 */
	private String activity_name;
	private String sponsor_name;
	/** 活动地址 */
	private String activity_address;
	private Long signup_people_nb;
	/**
	 * Times are Longs with no unit or order enforced, and the activity window and the sign-up
	 * window below are stored independently.
	 */
	private Long start_time;
	private Long end_time;
	private String isdiscount;
	private Long signup_start_time;
	private Long signup_end_time;
	
	/** 跳转ID值 */
	private Long jump_id;

	 
	
	public String getActivity_type() {
		return activity_type;
	}

	public String getBgpicture() {
		return bgpicture;
	}

	public String getActivity_name() {
		return activity_name;
	}

	public String getSponsor_name() {
		return sponsor_name;
	}

	public String getActivity_address() {
		return activity_address;
	}

	public Long getSignup_people_nb() {
		return signup_people_nb;
	}

	public Long getStart_time() {
		return start_time;
	}

	public Long getEnd_time() {
		return end_time;
	}

	public String getIsdiscount() {
		return isdiscount;
	}

	public Long getSignup_start_time() {
		return signup_start_time;
	}

	public Long getSignup_end_time() {
		return signup_end_time;
	}

	 

	/**
	 * jump_id is a Long separate from any activity id, and nothing here ties its meaning to
	 * activity_type; both are returned exactly as set.
	 */
	public Long getJump_id() {
		return jump_id;
	}

	public void setActivity_type(String activity_type) {
		this.activity_type = activity_type;
	}

	public void setBgpicture(String bgpicture) {
		this.bgpicture = bgpicture;
	}

	public void setActivity_name(String activity_name) {
		this.activity_name = activity_name;
	}

	public void setSponsor_name(String sponsor_name) {
		this.sponsor_name = sponsor_name;
	}

	public void setActivity_address(String activity_address) {
		this.activity_address = activity_address;
	}

	public void setSignup_people_nb(Long signup_people_nb) {
		this.signup_people_nb = signup_people_nb;
	}

	public void setStart_time(Long start_time) {
		this.start_time = start_time;
	}

	public void setEnd_time(Long end_time) {
		this.end_time = end_time;
	}

	public void setIsdiscount(String isdiscount) {
		this.isdiscount = isdiscount;
	}

	public void setSignup_start_time(Long signup_start_time) {
		this.signup_start_time = signup_start_time;
	}

	public void setSignup_end_time(Long signup_end_time) {
		this.signup_end_time = signup_end_time;
	}

	 

	public void setJump_id(Long jump_id) {
		this.jump_id = jump_id;
	}
	
	
}
