/*
 * Write-only position made of address text, addresscode and coordinates. With no getters, the
 * values can be read outside only by reflection or serialization.
 */
package com.lorvador.bemyteacher.bean.location;

import java.io.Serializable;

/**
 * 位置：地址、地址代码、经纬度
 */
public class LocationBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 地址 */
	private String address;
	/** 地址代码 */
	private String addresscode;
	/** 纬度 */
	private Double latitude;
	/** 经度 */
	private Double longitude;

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddresscode(String addresscode) {
		this.addresscode = addresscode;
	}

	/**
	 * Boxed Double, so an unset coordinate stays null rather than 0.0.
	 */
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
}
