/*
 * Pairs a trade number with comment text for a teaching-diary callback, as two unchecked strings
 * in a serializable bean.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PCallbackTeachingDiaryInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 交易号
	 */
	private String out_trade_no;
	/**
	 * 点评内容
	 */
	private String content;

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public String getContent() {
		return content;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
