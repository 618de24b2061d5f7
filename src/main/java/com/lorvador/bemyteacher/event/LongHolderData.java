/*
 * Adds a Long timestamp field, null until setTimestamp; no base methods are overridden.
 */
package com.lorvador.bemyteacher.event;

/**
 * 发送聊天消息的结果；timestamp 是发送时间，用来对应消息。
 */
public class LongHolderData extends BaseDataHolder {
	private Long timestamp;

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}
}
