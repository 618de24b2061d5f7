package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 家长端查看课程列表
 */
public class ParentsViewCourseListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long tutorid; // 老师id, 家长端给此id发送消息

	private String out_trade_no; // 订单号
	private String tutor_unique_id; // 老师唯一id
	private String tutor_smallhead; // 老师的头像
	private String tutor_nickname; // 老师昵称
	private Long unit_price; // 课程单价
	private String subject; // 课程科目
	private Long total_classhour; // 总课时
	private Double total_price; // 总价格
	private String trade_status; // 交易状态(1 交易发起 2 已支付
									// 3 已退款 4 交易结束 5 交易关闭,目前只有1和4有效)
	private String is_person_evaluation; // 是否个人评价(0
											// 否（如果是该笔订单存在给老师个人的评价，则认为是已评价）
											// 1
											// 是（一般是指和学校的评价）
	private Long createtime; // 课程订单创建时间
	private String payorderscallbackurl;

	public Long getTutorid() {
		return tutorid;
	}

	public void setTutorid(Long tutorid) {
		this.tutorid = tutorid;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public String getTutor_unique_id() {
		return tutor_unique_id;
	}

	public String getTutor_smallhead() {
		return tutor_smallhead;
	}

	public String getTutor_nickname() {
		return tutor_nickname;
	}

	public Long getUnit_price() {
		return unit_price;
	}

	public String getSubject() {
		return subject;
	}

	public Long getTotal_classhour() {
		return total_classhour;
	}

	public Double getTotal_price() {
		return total_price;
	}

	public String getTrade_status() {
		return trade_status;
	}

	public String getIs_person_evaluation() {
		return is_person_evaluation;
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

	public void setTutor_unique_id(String tutor_unique_id) {
		this.tutor_unique_id = tutor_unique_id;
	}

	public void setTutor_smallhead(String tutor_smallhead) {
		this.tutor_smallhead = tutor_smallhead;
	}

	public void setTutor_nickname(String tutor_nickname) {
		this.tutor_nickname = tutor_nickname;
	}

	public void setUnit_price(Long unit_price) {
		this.unit_price = unit_price;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTotal_classhour(Long total_classhour) {
		this.total_classhour = total_classhour;
	}

	public void setTotal_price(Double total_price) {
		this.total_price = total_price;
	}

	public void setTrade_status(String trade_status) {
		this.trade_status = trade_status;
	}

	public void setIs_person_evaluation(String is_person_evaluation) {
		this.is_person_evaluation = is_person_evaluation;
	}

	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}

	public void setPayorderscallbackurl(String payorderscallbackurl) {
		this.payorderscallbackurl = payorderscallbackurl;
	}
}
