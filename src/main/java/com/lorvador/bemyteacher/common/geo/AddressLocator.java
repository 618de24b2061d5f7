/*
 * locate wraps an address, plus a city when one is given, in a LocationInfoBean and posts it
 * inside a LocationInfoWrapper on the default EventBus.
 */
package com.lorvador.bemyteacher.common.geo;

import com.lorvador.bemyteacher.bean.location.LocationInfoBean;
import de.greenrobot.event.EventBus;
import com.lorvador.bemyteacher.location.LocationInfoWrapper;

/**
 * 地址解析：把输入的地址作为定位结果（LocationInfoWrapper）发出。
 * 本机没有地理编码服务，结果只带地址（和城市），经纬度保持LocationInfoBean的缺省值-1（未知）。
 */
public class AddressLocator {

	/**
	 * @param city 城市，可为null
	 * @param address 地址
	 */
	public void locate(String city, String address) {
		LocationInfoBean locationInfo = new LocationInfoBean();
		locationInfo.setAddress(address);
		// A null city leaves the bean's own default city in place.
		if (city != null) {
			locationInfo.setCity(city);
		}
		LocationInfoWrapper wrapper = new LocationInfoWrapper();
		wrapper.setLocationInfo(locationInfo);
		EventBus.getDefault().post(wrapper);
	}
}
