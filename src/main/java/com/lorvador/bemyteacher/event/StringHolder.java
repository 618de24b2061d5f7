/*
 * Standalone event carrying one String, null until setString is called.
 */
package com.lorvador.bemyteacher.event;

/**
 * 携带一个字符串的事件（付款结果里是订单号）。
 */
public class StringHolder {
	private String string;

	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
	}
}
