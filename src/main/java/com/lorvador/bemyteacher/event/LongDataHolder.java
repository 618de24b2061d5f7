/*
 * Holds a Long; an argument typed Long picks setValue(Long), anything else the casting override.
 */
package com.lorvador.bemyteacher.event;

public class LongDataHolder extends BaseDataHolder {

	private Long value;

	@Override
	public void setValue(Object value) {
		this.value = (Long) value;
	}

	public Long getLongValue() {
		return value;
	}

	public void setValue(Long value) {
		this.value = value;
	}
}
