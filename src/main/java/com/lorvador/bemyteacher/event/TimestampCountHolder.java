/*
 * Carries a Long timestamp and Integer count, both null until set; setValue is inherited and
 * ignores its argument.
 */
package com.lorvador.bemyteacher.event;

public class TimestampCountHolder extends BaseDataHolder {
	private Long timestamp;
	private Integer count;

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}
}
