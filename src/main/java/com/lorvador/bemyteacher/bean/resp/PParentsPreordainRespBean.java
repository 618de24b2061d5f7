package com.lorvador.bemyteacher.bean.resp;

/**
 * 家长订单预定 返回
 */
public class PParentsPreordainRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	/**
	 * It is read only through getOut_trade_no, because the entity is the whole bean.
	 */
	private String out_trade_no;

	@Override
	public Object getBeanEntity() {
		
		// Returns the bean itself rather than a field. Callers cast it back to read out_trade_no.
		return this;
	}
	/**
	 * @return the out_trade_no
	 */
	public String getOut_trade_no() {
		return out_trade_no;
	}

	/**
	 * @param out_trade_no
	 *            the out_trade_no to set
	 */
	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

}
