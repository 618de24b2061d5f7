/*
 * Plain holder for one int, which is 0 until set.
 */
package com.lorvador.bemyteacher.startup;

public class IntValueHolder {
	private int value;

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

}
