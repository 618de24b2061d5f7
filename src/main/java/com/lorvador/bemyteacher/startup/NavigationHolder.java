/*
 * Event holder that keeps the value passed to setValue as an AppNavigationRespBean, returned by
 * getNavigation.
 */
package com.lorvador.bemyteacher.startup;

import com.lorvador.bemyteacher.bean.start.AppNavigationRespBean;
import com.lorvador.bemyteacher.event.BaseDataHolder;

public class NavigationHolder extends BaseDataHolder{
	
	private AppNavigationRespBean navigationResp;
	
	@Override
	public void setValue(Object value) {
		// A value of any other type throws ClassCastException here; null is accepted.
		this.navigationResp = (AppNavigationRespBean)value;
	}

	public AppNavigationRespBean getNavigation() {
		return navigationResp;
	}
	
}
