/*
 * Evening class course purchase response that stores an order number and payment callback URL
 * through setters and returns them joined by getBeanEntity.
 */
package com.lorvador.bemyteacher.bean.resp;

/**
 * 购买晚辅班课程的返回
 */
public class PBuyAgencyCourseRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	private String out_trade_no; 
	private String payorderscallbackurl;
	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}
	public void setPayorderscallbackurl(String payorderscallbackurl) {
		this.payorderscallbackurl = payorderscallbackurl;
	}
	/**
	 * 以分号拼接订单号和支付回调地址
	 */
	@Override
	public Object getBeanEntity() { 
		// For example, order A1 and callback u give "A1;u"; a null field appears as the text null,
		// as in "A1;null".
		return out_trade_no+";"+payorderscallbackurl;
	}

}
