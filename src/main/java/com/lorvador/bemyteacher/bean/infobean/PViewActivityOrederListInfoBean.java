/*
 * Holds one row of an activity order list: order number, trade status, activity id and name,
 * sponsor name, unit price, count, total, creation time and payment callback text. Each field has
 * a plain getter and setter. The ten fields match the leading fields of
 * PViewActivityOrederDetailInfoBean by name and type.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 查看活动订单列表 PO 
 */
public class PViewActivityOrederListInfoBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String out_trade_no;
	
	private Long activity_id;
	
	private String activity_name;
	
	private String sponsor_name;
	
	private String trade_status;
	
	/**
	 * Price and count are Longs and the total is a Double. No field is computed from another, and
	 * all start as null.
	 */
	private Long purchase_unit_price;
	
	private Long purchase_nb;
	
	private Double total_price;
	
	/**
	 * createtime is a boxed Long, so unboxing it into a long before it is set throws
	 * NullPointerException.
	 */
	private Long createtime;
	
	private String payorderscallbackurl;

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

}
