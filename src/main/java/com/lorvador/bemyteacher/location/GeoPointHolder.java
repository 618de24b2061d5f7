/*
 * Event holder for a LocationGetBean plus a point stored as whole millionths of a degree.
 */
package com.lorvador.bemyteacher.location;

import com.lorvador.bemyteacher.bean.location.LocationGetBean;
import com.lorvador.bemyteacher.event.BaseDataHolder;

public class GeoPointHolder extends BaseDataHolder {
	
	private int latitudeMicro;
	private int longitudeMicro;

	private LocationGetBean location;
	
	public int getLatitudeMicro() {
		return latitudeMicro;
	}
	public void setLatitude(Double latitude) {
		// Multiplies degrees by 1,000,000 and truncates toward zero, so 30.5 becomes 30500000 and
		// -120.25 becomes -120250000. A null argument throws when it is unboxed.
		this.latitudeMicro = (int) (1000000 * latitude);
	}
	public int getLongitudeMicro() {
		return longitudeMicro;
	}
	public void setLongitude(Double longitude) {
		this.longitudeMicro = (int) (1000000 * longitude);
	}
	public LocationGetBean getLocation() {
		return location;
	}
	public void setLocation(LocationGetBean location) {
		this.location = location;
	}
	
}
