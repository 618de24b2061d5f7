/*
 * Carries an Integer count, null until set; setValue stays the base no-op.
 */
package com.lorvador.bemyteacher.event;

public class CountHolder extends BaseDataHolder {

	private Integer count;

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
}
