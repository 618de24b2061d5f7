/*
 * Holds the reward details tied to an evaluation, as three unchecked strings in a serializable
 * bean.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 评价活动奖励
 */
public class PAppraisalActivitysInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 代金券额度
	 **/
	private String voucher_number;
	/**
	 * 好评程度
	 **/
	private String praise_degree;
	/**
	 * 评价内容
	 **/
	private String content;

	/**
	 * The voucher value is a String, not a number, so callers convert it before any arithmetic and
	 * must handle null or non-numeric text.
	 */
	public String getVoucher_number() {
		return voucher_number;
	}

	public String getPraise_degree() {
		return praise_degree;
	}

	public String getContent() {
		return content;
	}

	public void setVoucher_number(String voucher_number) {
		this.voucher_number = voucher_number;
	}

	public void setPraise_degree(String praise_degree) {
		this.praise_degree = praise_degree;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
