/*
 * Carries a String from setValue plus an untyped extra object; getText still returns the base
 * text, not this string.
 */
package com.lorvador.bemyteacher.event;

public class TextExtraHolder extends BaseDataHolder {

	private String text;
	private Object extra;

	public Object getExtra() {
		return extra;
	}

	public void setExtra(Object extra) {
		this.extra = extra;
	}

	@Override
	public void setValue(Object value) {
		this.text = (String) value;
	}

	public String getStringValue() {
		return text;
	}
}
