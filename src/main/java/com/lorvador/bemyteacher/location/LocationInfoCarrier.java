/*
 * Plain mutable container for one LocationInfoBean, outside BaseDataHolder; its field stays null
 * until set.
 */
package com.lorvador.bemyteacher.location;

import com.lorvador.bemyteacher.bean.location.LocationInfoBean;

public class LocationInfoCarrier {
	private LocationInfoBean locationInfo;

	public LocationInfoBean getLocationInfo() {
		return locationInfo;
	}

	public void setLocationInfo(LocationInfoBean locationInfo) {
		this.locationInfo = locationInfo;
	}
	
}
