/*
 * Stand-in for the Baidu frontia SDK's FrontiaSocialShare (not served by any registry). It takes
 * the context and the per-platform client ids and names; nothing is sent anywhere.
 */
package com.baidu.frontia.api;

import android.content.Context;

public class FrontiaSocialShare {

	public void setContext(Context context) {
	}

	public void setClientId(String mediaType, String id) {
	}

	public void setClientName(String mediaType, String name) {
	}
}
