/*
 * Write-only lat and lon pair of nullable Doubles. With no getters, the values are reachable
 * outside only by reflection or serialization.
 */
package com.lorvador.bemyteacher.bean.location;

import java.io.Serializable;

/**
 * 坐标转换结果
 */
public class LocationGetBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 纬度 */
	private Double lat;
	/** 经度 */
	private Double lon;

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public void setLon(Double lon) {
		this.lon = lon;
	}
}
