/*
 * Serializable holder for a single navigation URL string, which stays null until setNavurl is
 * called.
 */
package com.lorvador.bemyteacher.bean.start;

import java.io.Serializable;

/**
 * APP导航Bean
 */
public class AppNavigationBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String navurl;

	public String getNavurl() {
		return navurl;
	}

	public void setNavurl(String navurl) {
		this.navurl = navurl;
	}

}
