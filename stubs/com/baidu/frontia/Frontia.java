/*
 * Stand-in for the Baidu frontia SDK's Frontia entry point (not served by any registry). init
 * keeps the API key and reaches no server; getSocialShare hands out the one social-share object,
 * which shares nothing.
 */
package com.baidu.frontia;

import android.content.Context;

import com.baidu.frontia.api.FrontiaSocialShare;

public class Frontia {

	private static String apiKey;
	private static final FrontiaSocialShare SOCIAL_SHARE = new FrontiaSocialShare();

	public static synchronized boolean init(Context context, String key) {
		apiKey = key;
		return true;
	}

	public static FrontiaSocialShare getSocialShare() {
		return SOCIAL_SHARE;
	}
}
