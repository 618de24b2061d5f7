/*
 * Carries one address entry: address text, addresscode, coordinates and an isdefault string flag.
 * Coordinates are stored as boxed Doubles but exposed only through primitive double accessors.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PAddNewAddressInfoBean implements Serializable{

	/** 
	 * longitude 经度 
	 * latitude 纬度
	 * address 具体的地址字符串
	 * addresscode 地址编号
	 * isdefault 默认地址标志
	 */
	
	private static final long serialVersionUID = 1L;
	
	private String address;
	private String addresscode;
	
	private Double longitude;
	private Double latitude;
	
	private String isdefault;
	
	
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Auto-unboxing makes this throw NullPointerException until setLongitude has been called, and
	 * getLatitude behaves the same way.
	 */
	public double getLongitude() {
		return longitude;
	}

	/**
	 * Takes a primitive double and autoboxes it, so these setters can never store null.
	 */
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public String getAddresscode() {
		return addresscode;
	}

	public void setAddresscode(String addresscode) {
		this.addresscode = addresscode;
	}

	public String getIsdefault() {
		return isdefault;
	}

	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}
	
	
}
