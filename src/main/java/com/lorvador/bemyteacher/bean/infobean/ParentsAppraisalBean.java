package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class ParentsAppraisalBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String out_trade_no;
	private String praise_degree;
	private String content;

	/**
	 * 获取此次评价的订单号
	 */
	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	/**
	 * 获取此次评价的好评度
	 */
	public String getPraise_degree() {
		return praise_degree;
	}

	public void setPraise_degree(String praise_degree) {
		this.praise_degree = praise_degree;
	}

	/**
	 * 获取此次评价的评价内容
	 */
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
