/*
 * Copies a preordain response's code into the base type and its out_trade_no into tradeNo.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.resp.PParentsPreordainRespBean;

public class PreordainResultHolder extends BaseDataHolder {

	private String tradeNo;

	@Override
	public void setValue(Object value) {
		PParentsPreordainRespBean bean = (PParentsPreordainRespBean) value;
		// Errors are swallowed; an exception while reading the code skips the tradeNo copy.
		try {
			setType(bean.getCode());
			this.tradeNo = bean.getOut_trade_no();
		} catch (Exception e) {

		}
	}

	public String getTradeNo() {
		return tradeNo;
	}
}
