/*
 * Stores one Long via setLongValue; no base methods are overridden.
 */
package com.lorvador.bemyteacher.event;

/**
 * 修改常用地址的结果；longValue 是被修改的地址 id。
 */
public class LongValueData extends BaseDataHolder {
	private Long longValue;

	public void setLongValue(Long longValue) {
		this.longValue = longValue;
	}
}
