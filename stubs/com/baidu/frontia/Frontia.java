/*
 * Stand-in for the Baidu frontia SDK's Frontia entry point (not served by any registry). init
 * reaches no server; getSocialShare hands out the one social-share object, which shares nothing.
 */
package com.baidu.frontia;

import android.content.Context;

import com.baidu.frontia.api.FrontiaSocialShare;

public class Frontia {

	private static final FrontiaSocialShare SOCIAL_SHARE = new FrontiaSocialShare();

	public static boolean init(Context context, String key) {
		return true;
	}

	public static FrontiaSocialShare getSocialShare() {
		return SOCIAL_SHARE;
	}
}
