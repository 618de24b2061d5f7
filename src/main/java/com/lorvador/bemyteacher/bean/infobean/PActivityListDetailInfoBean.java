/*
 * Holds the full details of one activity as a serializable bean. It covers display fields,
 * activity and sign-up time windows, two Long prices with an isdiscount string, sign-up limits and
 * counts, contact and share-page strings, a status string and four evaluation counts. Each setter
 * stores its argument unchanged and each getter returns it, so fields never set read back as null.
 * No method compares one field with another, so time order, limits and price relations are left to
 * whoever fills or reads the bean.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PActivityListDetailInfoBean  implements Serializable{

	private static final long serialVersionUID = 1L;
	/** 活动ID */
	private Long activity_id;
	/** 活动背景图 */
	private String bgpicture;
	/** 活动名字 */
	private String activity_name;
	private String sponsor_name;
	/** 活动地址 */
	private String activity_address;
	/**
	 * Start and end times are plain Longs with no unit or order enforced here, so end_time may be
	 * set earlier than start_time without complaint.
	 */
	private Long start_time;
	private Long end_time;
	private Long original_course_price;
	private Long bymyteacher_course_price;
	private String isdiscount;
	/**
	 * The sign-up window is stored separately from the activity window above, and nothing checks
	 * that one falls inside the other.
	 */
	private Long signup_start_time;
	private Long signup_end_time;
	/**
	 * single_people_limit, signup_people_limit and signup_people_nb are independent Longs.
	 * signup_people_nb is neither incremented nor capped here, so for example 12 sign-ups against
	 * a limit of 10 is stored as given.
	 */
	private Long single_people_limit;
	
	private Long signup_people_limit;
	private Long signup_people_nb;
	private String activity_contact_number;
	/** 活动介绍页面 */
	private String activity_introduction_page;
	/** 分享页面URL */
	private String sharepage_url;
	private String sharepage_recommend_picture;
	
	private String activity_status;
	
	

	public String getActivity_status() {
		return activity_status;
	}

	public void setActivity_status(String activity_status) {
		this.activity_status = activity_status;
	}

	/**
	 * These four counts are declared between methods, which has no effect in Java. evaluation_nb
	 * is stored on its own, not summed from the other three, so it may differ from their total:
	 * for example 3 perfect, 1 notbad and 0 bad alongside an evaluation_nb of 5.
	 */
	private Long evaluation_perfect_nb;
	private Long evaluation_notbad_nb;
	private Long evaluation_bad_nb;
	private Long evaluation_nb;

	public Long getEvaluation_perfect_nb() {
		return evaluation_perfect_nb;
	}

	public void setEvaluation_perfect_nb(Long evaluation_perfect_nb) {
		this.evaluation_perfect_nb = evaluation_perfect_nb;
	}

	public Long getEvaluation_notbad_nb() {
		return evaluation_notbad_nb;
	}

	public void setEvaluation_notbad_nb(Long evaluation_notbad_nb) {
		this.evaluation_notbad_nb = evaluation_notbad_nb;
	}

	public Long getEvaluation_bad_nb() {
		return evaluation_bad_nb;
	}

	public void setEvaluation_bad_nb(Long evaluation_bad_nb) {
		this.evaluation_bad_nb = evaluation_bad_nb;
	}

	public Long getEvaluation_nb() {
		return evaluation_nb;
	}

	public void setEvaluation_nb(Long evaluation_nb) {
		this.evaluation_nb = evaluation_nb;
	}

	public Long getActivity_id() {
		return activity_id;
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

	public Long getStart_time() {
		return start_time;
	}

	public Long getEnd_time() {
		return end_time;
	}

	public Long getOriginal_course_price() {
		return original_course_price;
	}

	public Long getBymyteacher_course_price() {
		return bymyteacher_course_price;
	}

	/**
	 * Returns a String rather than a boolean, and the value is not derived from the two prices.
	 * isdiscount can be set whatever original_course_price and bymyteacher_course_price hold.
	 */
	public String getIsdiscount() {
		return isdiscount;
	}

	public Long getSignup_start_time() {
		return signup_start_time;
	}

	public Long getSignup_end_time() {
		return signup_end_time;
	}

	public Long getSingle_people_limit() {
		return single_people_limit;
	}

	public Long getSignup_people_limit() {
		return signup_people_limit;
	}

	public Long getSignup_people_nb() {
		return signup_people_nb;
	}

	public String getActivity_contact_number() {
		return activity_contact_number;
	}

	/**
	 * The introduction page, share URL and share picture are opaque strings returned as set;
	 * nothing here builds or checks them.
	 */
	public String getActivity_introduction_page() {
		return activity_introduction_page;
	}

	public String getSharepage_url() {
		return sharepage_url;
	}

	public String getSharepage_recommend_picture() {
		return sharepage_recommend_picture;
	}

	public void setActivity_id(Long activity_id) {
		this.activity_id = activity_id;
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

	public void setStart_time(Long start_time) {
		this.start_time = start_time;
	}

	public void setEnd_time(Long end_time) {
		this.end_time = end_time;
	}

	public void setOriginal_course_price(Long original_course_price) {
		this.original_course_price = original_course_price;
	}

	public void setBymyteacher_course_price(Long bymyteacher_course_price) {
		this.bymyteacher_course_price = bymyteacher_course_price;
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

	public void setSingle_people_limit(Long single_people_limit) {
		this.single_people_limit = single_people_limit;
	}

	public void setSignup_people_limit(Long signup_people_limit) {
		this.signup_people_limit = signup_people_limit;
	}

	public void setSignup_people_nb(Long signup_people_nb) {
		this.signup_people_nb = signup_people_nb;
	}

	public void setActivity_contact_number(String activity_contact_number) {
		this.activity_contact_number = activity_contact_number;
	}

	public void setActivity_introduction_page(String activity_introduction_page) {
		this.activity_introduction_page = activity_introduction_page;
	}

	public void setSharepage_url(String sharepage_url) {
		this.sharepage_url = sharepage_url;
	}

	public void setSharepage_recommend_picture(String sharepage_recommend_picture) {
		this.sharepage_recommend_picture = sharepage_recommend_picture;
	}
	
	
	
}
