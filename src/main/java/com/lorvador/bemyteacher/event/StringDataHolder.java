/*
 * Stores setValue's String in its own text field, separate from the base getText.
 */
package com.lorvador.bemyteacher.event;

public class StringDataHolder extends BaseDataHolder {

	private String text;

	@Override
	public void setValue(Object value) {
		this.text = (String) value;
	}

	public String getStringValue() {
		return text;
	}
}
