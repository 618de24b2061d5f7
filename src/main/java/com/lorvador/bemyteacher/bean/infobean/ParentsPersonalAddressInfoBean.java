/*
 * One saved address with id, text, code, default flag and coordinates. addresscode can be set but
 * has no getter, and the coordinates can be read but not set.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 家长的常用地址
 */
public class ParentsPersonalAddressInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 地址id */
	private Long oua_id;
	/** 地址 */
	private String address;
	/** 地址代码 */
	private String addresscode;
	/** 默认地址标志（"1" 默认，"0" 否） */
	private String isdefault;
	/** 经度 */
	private Double longitude;
	/** 纬度 */
	private Double latitude;

	public Long getOua_id() {
		return oua_id;
	}

	public void setOua_id(Long oua_id) {
		this.oua_id = oua_id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddresscode(String addresscode) {
		this.addresscode = addresscode;
	}

	/**
	 * isdefault is a String, so compare it with equals; it is null until set.
	 */
	public String getIsdefault() {
		return isdefault;
	}

	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}

	public Double getLongitude() {
		return longitude;
	}

	public Double getLatitude() {
		return latitude;
	}
}
