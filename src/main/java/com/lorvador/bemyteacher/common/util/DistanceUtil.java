/*
 * Great-circle distance in kilometres between two points, by the haversine formula on a sphere of
 * radius 6371 km. The arguments come as both latitudes first, then both longitudes.
 */
package com.lorvador.bemyteacher.common.util;

/**
 * 两个经纬度之间的距离
 */
public class DistanceUtil {

	/** 地球平均半径（公里） */
	private static final double EARTH_RADIUS = 6371.0;

	/**
	 * @return lat1,lon1 与 lat2,lon2 两点间的球面距离（公里）
	 */
	public static Double getDistance(Double lat1, Double lat2, Double lon1, Double lon2) {
		double radLat1 = Math.toRadians(lat1);
		double radLat2 = Math.toRadians(lat2);
		double dLat = radLat2 - radLat1;
		double dLon = Math.toRadians(lon2) - Math.toRadians(lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		// One degree of latitude along a meridian gives about 111.2 km.
		return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
	}
}
