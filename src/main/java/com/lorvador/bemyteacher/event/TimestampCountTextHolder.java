/*
 * Holds a String from setValue plus a Long timestamp and Integer count with their own setters.
 */
package com.lorvador.bemyteacher.event;

public class TimestampCountTextHolder extends BaseDataHolder {

	private String text;
	private Long timestamp;
	private Integer count;

	/**
	 * Stored apart from the base text field, so getText does not see this value.
	 */
	@Override
	public void setValue(Object value) {
		this.text = (String) value;
	}

	public String getStringValue() {
		return text;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public Integer getCount() {
		return count;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
}
