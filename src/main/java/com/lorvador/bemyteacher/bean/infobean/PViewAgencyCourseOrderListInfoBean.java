/*
 * Holds one row of an organization course order list: order number and status, course and
 * organization ids and names, unit price, count, total, creation time and payment callback text.
 * Its fields have the same names and types as the first eleven of
 * PViewAgencyCourseOrderDetailInfoBean, so values can be copied across field by field. Each getter
 * returns the field as stored, and each setter overwrites it without checks.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 查看机构订单列表 PO
 */
public class PViewAgencyCourseOrderListInfoBean implements Serializable {

	/**
	 * Serialization version fixed at 1.
	 */
	private static final long	serialVersionUID	= 1L;

											// out_trade_no,eduorg_course_id,eduorg_id,
											// eduorg_name,course_name,trade_status,
											// purchase_unit_price,purchase_nb,total_price,
											// createtime,payorderscallbackurl

	private String						out_trade_no;	// UUID支付宝外部订单号

	private Long							eduorg_course_id;	// 机构课程id

	private Long							eduorg_id;		// 被购买的机构课程的机构id

	private String						eduorg_name;	// 机构名	

	private String						course_name;	// 被购买的机构课程名

	private String						trade_status;	// deleted:INVALID presell:TRADE_UNPAYED 
														//	buysuccess:TRADE_SUCCESS class_over:FINISHED 
														//	buycancel:TRADE_CLOSED

	private Long							purchase_unit_price;	// 被购买的机构课程的单价,精确到分

	/**
	 * purchase_nb is a boxed Long, so unboxing an unset count throws NullPointerException.
	 */
	private Long							purchase_nb;		// 被购买的机构课程的购买数量

	/**
	 * Unlike the Long unit price, the total is a Double and is never recomputed here. A unit price
	 * of 500 and a count of 4 leave the total at whatever the caller set.
	 */
	private Double						total_price;		// 该订单下的总金额

	private Long							createtime;			// 该订单创建的时间

	/**
	 * Stored as an opaque String and never read or checked by this bean.
	 */
	private String						payorderscallbackurl;	// 支付宝返回的签名

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public Long getEduorg_course_id() {
		return eduorg_course_id;
	}

	public Long getEduorg_id() {
		return eduorg_id;
	}

	public String getEduorg_name() {
		return eduorg_name;
	}

	public String getCourse_name() {
		return course_name;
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

	public void setEduorg_course_id(Long eduorg_course_id) {
		this.eduorg_course_id = eduorg_course_id;
	}

	public void setEduorg_id(Long eduorg_id) {
		this.eduorg_id = eduorg_id;
	}

	public void setEduorg_name(String eduorg_name) {
		this.eduorg_name = eduorg_name;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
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
