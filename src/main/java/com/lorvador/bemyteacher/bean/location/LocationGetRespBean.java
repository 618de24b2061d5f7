/*
 * Holds a location as JSON text in loc. getBean reads the string fields "x" and "y", passes each
 * through StringCodec.decodeString, and parses them as doubles for the longitude and the latitude.
 */
package com.lorvador.bemyteacher.bean.location;

import com.lorvador.bemyteacher.common.util.StringCodec;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationGetRespBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String loc;

	public String getLoc() {
		return loc;
	}

	public void setLoc(String loc) {
		this.loc = loc;
	}
	
	
	public LocationGetBean getBean(){
		try {
			LocationGetBean result = new LocationGetBean();
			JSONObject jOb = new JSONObject(loc);
			String x = StringCodec.decodeString(jOb.getString("x"));
			String y = StringCodec.decodeString(jOb.getString("y"));
			
			result.setLon(Double.valueOf(x));
			result.setLat(Double.valueOf(y));
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new LocationGetBean();
		
	}
}
