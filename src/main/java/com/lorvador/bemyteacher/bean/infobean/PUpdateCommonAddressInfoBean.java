/*
 * Write-only edit form for one saved address, keyed by oua_id. It carries the same six field names
 * as ParentsPersonalAddressInfoBean but has setters only.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 修改常用地址
 */
public class PUpdateCommonAddressInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 地址id */
	private Long oua_id;
	/** 地址 */
	private String address;
	/** 经度 */
	private Double longitude;
	/** 纬度 */
	private Double latitude;
	/** 地址代码 */
	private String addresscode;
	/** 默认地址标志 */
	private String isdefault;

	/**
	 * Boxed Long, so an unset id stays null rather than 0.
	 */
	public void setOua_id(Long oua_id) {
		this.oua_id = oua_id;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setAddresscode(String addresscode) {
		this.addresscode = addresscode;
	}

	/**
	 * isdefault is free text, and this class does not restrict it to any set of values.
	 */
	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}
}
