/*
 * Stand-in for the Baidu mobile statistics SDK's StatService (not served by any registry).
 * Usage statistics are not collected: every call does nothing.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId, String label, int acc) {
	}
}
