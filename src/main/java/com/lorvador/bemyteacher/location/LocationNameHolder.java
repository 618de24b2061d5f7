/*
 * Holds one location name string, which is null until setLocationName is called.
 */
package com.lorvador.bemyteacher.location;

public class LocationNameHolder {
	private String locationName;

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}
	
}
