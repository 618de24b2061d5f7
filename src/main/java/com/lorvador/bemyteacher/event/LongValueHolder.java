/*
 * Stores a Long only via setValue(Long); Object-typed calls reach the base no-op.
 */
package com.lorvador.bemyteacher.event;

public class LongValueHolder extends BaseDataHolder {

	Long value;

	public Long getLongValue() {
		return value;
	}

	public void setValue(Long value) {
		this.value = value;
	}
}
