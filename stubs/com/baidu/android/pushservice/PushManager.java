/*
 * Stand-in for the Baidu push SDK's PushManager (not served by any registry). Push is a device
 * service that cannot be had here: nothing is registered and nothing goes over the network. The
 * stand-in keeps the last values it was given.
 */
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushManager {

	private static int loginType;
	private static String apiKey;
	private static List<String> tags = new ArrayList<String>();

	public static synchronized void startWork(Context context, int type, String key) {
		loginType = type;
		apiKey = key;
	}

	public static synchronized void setTags(Context context, List<String> newTags) {
		tags = new ArrayList<String>(newTags);
	}
}
