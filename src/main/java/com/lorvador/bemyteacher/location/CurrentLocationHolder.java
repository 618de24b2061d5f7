/*
 * Event holder for one LocationInfoBean describing the current location; it is null until
 * setCurrentLocation is called.
 */
package com.lorvador.bemyteacher.location;

import com.lorvador.bemyteacher.bean.location.LocationInfoBean;
import com.lorvador.bemyteacher.event.BaseDataHolder;

public class CurrentLocationHolder extends BaseDataHolder {
	private LocationInfoBean currentLocationInfo;

	public LocationInfoBean getCurrentLocation() {
		return currentLocationInfo;
	}

	public void setCurrentLocation(LocationInfoBean currentLocationInfo) {
		this.currentLocationInfo = currentLocationInfo;
	}
	
}
