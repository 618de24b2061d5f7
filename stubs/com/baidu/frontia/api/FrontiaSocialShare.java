/*
 * Stand-in for the Baidu frontia SDK's FrontiaSocialShare (not served by any registry). It keeps
 * the context and the per-platform client ids and names it is given; nothing is sent anywhere.
 */
package com.baidu.frontia.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FrontiaSocialShare {

	private Context context;
	private final Map<String, String> clientIds = new HashMap<String, String>();
	private final Map<String, String> clientNames = new HashMap<String, String>();

	public void setContext(Context context) {
		this.context = context;
	}

	public void setClientId(String mediaType, String id) {
		clientIds.put(mediaType, id);
	}

	public void setClientName(String mediaType, String name) {
		clientNames.put(mediaType, name);
	}
}
