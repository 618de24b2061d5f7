/*
 * Holds the full view of one activity order. It repeats the ten fields of
 * PViewActivityOrederListInfoBean with the same names and types. It then adds the activity time,
 * address and contact number, the order's closing time, and two lists, students and evaluations.
 * The two classes share no code, so a change to a common field must be made in both. Values pass
 * through unchanged and none is derived.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;
import java.util.List;

/**
 * 查看活动订单详情 PO 
 */
public class PViewActivityOrederDetailInfoBean implements Serializable {
	
	/**
	 * Serialization version fixed at 1. It must change only when old serialized forms should be
	 * rejected.
	 */
	private static final long serialVersionUID = 1L;
	
											//out_trade_no,activity_id,activity_name,
											//sponsor_name,trade_status,purchase_unit_price,
											//purchase_nb,total_price,createtime,payorderscallbackurl,
											//activity_time,activity_address,activity_contact_number,
											//order_over_time,students(LIST)
	
	private String out_trade_no;

	private Long activity_id;
		
	private String activity_name;
		
	private String sponsor_name;
	
	private String trade_status;
	
	/**
	 * Unit price and count are boxed Longs while the total is a Double, and the bean links none of
	 * them. With a unit price of 1500 and a count of 2, the total is only whatever the caller
	 * stored.
	 */
	private Long purchase_unit_price;
	
	private Long purchase_nb;
	
	private Double total_price;
	
	private Long createtime;
	
	private String payorderscallbackurl;
	
	/**
	 * Activity time is free text, unlike createtime and order_over_time, which are Longs. Nothing
	 * here parses or compares them.
	 */
	private String activity_time;
	
	private String activity_address;
	
	private String activity_contact_number;
	
	private Long order_over_time;
	
	/**
	 * Both lists are null until set and may be empty, so callers must check before iterating.
	 */
	private List<PBuyAgencyCourseInfoBean> students;
	
	private List<PAgencyEvaluateListBean> evaluations;

	/**
	 * Returns the stored list itself, so a caller's changes to it show up in this bean.
	 * setEvaluations likewise keeps the caller's list rather than a copy.
	 */
	public List<PAgencyEvaluateListBean> getEvaluations() {
		return evaluations;
	}

	public void setEvaluations(List<PAgencyEvaluateListBean> evaluations) {
		this.evaluations = evaluations;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public Long getActivity_id() {
		return activity_id;
	}

	public String getActivity_name() {
		return activity_name;
	}

	public String getSponsor_name() {
		return sponsor_name;
	}

	public String getTrade_status() {
		return trade_status;
	}

	public Long getPurchase_unit_price() {
		return purchase_unit_price;
	}

	public Long getPurchase_nb() {
		return purchase_nb;
	}

	public Double getTotal_price() {
		return total_price;
	}

	public Long getCreatetime() {
		return createtime;
	}

	public String getPayorderscallbackurl() {
		return payorderscallbackurl;
	}

	public String getActivity_time() {
		return activity_time;
	}

	public String getActivity_address() {
		return activity_address;
	}

	public String getActivity_contact_number() {
		return activity_contact_number;
	}

	public Long getOrder_over_time() {
		return order_over_time;
	}

	/**
	 * Same sharing as evaluations: the list handed to setStudents is the one returned here.
	 */
	public List<PBuyAgencyCourseInfoBean> getStudents() {
		return students;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public void setActivity_id(Long activity_id) {
		this.activity_id = activity_id;
	}

	public void setActivity_name(String activity_name) {
		this.activity_name = activity_name;
	}

	public void setSponsor_name(String sponsor_name) {
		this.sponsor_name = sponsor_name;
	}

	public void setTrade_status(String trade_status) {
		this.trade_status = trade_status;
	}

	public void setPurchase_unit_price(Long purchase_unit_price) {
		this.purchase_unit_price = purchase_unit_price;
	}

	public void setPurchase_nb(Long purchase_nb) {
		this.purchase_nb = purchase_nb;
	}

	public void setTotal_price(Double total_price) {
		this.total_price = total_price;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}

	public void setPayorderscallbackurl(String payorderscallbackurl) {
		this.payorderscallbackurl = payorderscallbackurl;
	}

	public void setActivity_time(String activity_time) {
		this.activity_time = activity_time;
	}

	public void setActivity_address(String activity_address) {
		this.activity_address = activity_address;
	}

	public void setActivity_contact_number(String activity_contact_number) {
		this.activity_contact_number = activity_contact_number;
	}

	public void setOrder_over_time(Long order_over_time) {
		this.order_over_time = order_over_time;
	}

	public void setStudents(List<PBuyAgencyCourseInfoBean> students) {
		this.students = students;
	}
	
}
