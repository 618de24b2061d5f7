/*
 * Holds the list of open city beans, set through setValue, together with a separate Long version
 * number that callers set and read themselves.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.OpenCityBean;

import java.util.List;

public class OpenCityHolder extends BaseDataHolder {

	private List<OpenCityBean> cities;
	private Long version;

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	@Override
	public void setValue(Object value) {
		cities = (List<OpenCityBean>) value;
	}

	public List<OpenCityBean> getCities() {
		return cities;
	}
}
