/*
 * Holds the detail view of one organization course order. It covers the order number and status,
 * the course and organization ids and names, unit price, count, total, creation time and payment
 * callback text. It adds the teaching time, method and address, the organization's contact number,
 * the closing time, and the student and evaluation lists. Its first eleven fields match
 * PViewAgencyCourseOrderListInfoBean by name and type, and it adds seven more. The classes share
 * no code. Every field is a reference type, null until set, and is stored and returned unchanged.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;
import java.util.List;

/**
 * 查看机构订单详情 PO
 */
public class PViewAgencyCourseOrderDetailInfoBean implements Serializable {

	/**
	 * Serialization version. Changing it invalidates previously serialized instances.
	 */
	private static final long	serialVersionUID	= 1L;

	// out_trade_no,eduorg_course_id,eduorg_id,
	// eduorg_name,course_name,trade_status,
	// purchase_unit_price,purchase_nb,total_price,
	// createtime,payorderscallbackurl,teaching_time,
	// teaching_method,teaching_address,eduorg_contact_number,
	// order_over_time,students(LIST)

	private String						out_trade_no;									// UUID支付宝外部订单号

	/**
	 * The course id and organization id are held separately, and nothing ties the course to that
	 * organization, so each must be set on its own.
	 */
	private Long							eduorg_course_id;								// 机构课程id

	private Long							eduorg_id;										// 被购买的机构课程的机构id

	private String						eduorg_name;									// 机构名

	private String						course_name;									// 被购买的机构课程名

	/**
	 * The status is a plain String. The bean does not restrict it to the listed codes, so a
	 * misspelled code is stored as given and only fails where a reader compares it.
	 */
	private String						trade_status;									// deleted:INVALID presell:TRADE_UNPAYED buysuccess:TRADE_SUCCESS
																								// teachover:FINISHED buycancel:TRADE_CLOSED

	private Long							purchase_unit_price;							// 被购买的机构课程的单价,精确到分

	private Long							purchase_nb;									// 被购买的机构课程的购买数量

	/**
	 * The total is a Double while unit price and count are Longs, and no arithmetic joins them. A
	 * unit price of 2000 and a count of 3 leave the total at whatever the caller set.
	 */
	private Double						total_price;									// 该订单下的总金额

	private Long							createtime;										// 该订单创建的时间

	private String						payorderscallbackurl;							// 支付宝返回的签名

	/**
	 * Teaching time, method and address are free-form Strings, unlike the Long fields createtime
	 * and order_over_time.
	 */
	private String						teaching_time;									// 教学时间

	private String						teaching_method;								// 教学方式

	private String						teaching_address;								// 教学地址

	private String						eduorg_contact_number;							// 机构联系方式

	private Long							order_over_time;								// return毫秒（timestamp）如果2小时没付款，该订单关闭

	/**
	 * Both lists start null. An order with no students or evaluations may carry either null or an
	 * empty list, depending on the caller.
	 */
	private List<PBuyAgencyCourseInfoBean>	students;										// 购买该机构课程的学生（LIST）

	private List<PAgencyEvaluateListBean>	evaluations;									// 购买该机构课程的学生的评论（LIST）

	/**
	 * Hands back the stored list itself. The setter keeps the caller's list, so both sides share
	 * one instance.
	 */
	public List<PAgencyEvaluateListBean> getEvaluations() {
		return evaluations;
	}

	public void setEvaluations(List<PAgencyEvaluateListBean> evaluations) {
		this.evaluations = evaluations;
	}

	/**
	 * Shares the same list instance that setStudents received.
	 */
	public List<PBuyAgencyCourseInfoBean> getStudents() {
		return students;
	}

	public void setStudents(List<PBuyAgencyCourseInfoBean> students) {
		this.students = students;
	}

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

	public String getTeaching_time() {
		return teaching_time;
	}

	public String getTeaching_method() {
		return teaching_method;
	}

	public String getTeaching_address() {
		return teaching_address;
	}

	public String getEduorg_contact_number() {
		return eduorg_contact_number;
	}

	public Long getOrder_over_time() {
		return order_over_time;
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

	public void setTeaching_time(String teaching_time) {
		this.teaching_time = teaching_time;
	}

	public void setTeaching_method(String teaching_method) {
		this.teaching_method = teaching_method;
	}

	public void setTeaching_address(String teaching_address) {
		this.teaching_address = teaching_address;
	}

	public void setEduorg_contact_number(String eduorg_contact_number) {
		this.eduorg_contact_number = eduorg_contact_number;
	}

	public void setOrder_over_time(Long order_over_time) {
		this.order_over_time = order_over_time;
	}

}
