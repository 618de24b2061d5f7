/*
 * Stand-in for the Baidu push SDK's PushManager (not served by any registry). Push is a device
 * service that cannot be had here: nothing is registered and nothing goes over the network.
 */
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.List;

public class PushManager {

	public static void startWork(Context context, int type, String key) {
	}

	public static void setTags(Context context, List<String> newTags) {
	}
}
