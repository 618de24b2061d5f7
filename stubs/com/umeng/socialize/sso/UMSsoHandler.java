/*
 * Stand-in for the Umeng social SDK 4.x (not served by any registry): the base of the
 * platforms' SSO handlers. No platform app or SDK is reached: a handler only registers itself
 * with the shared SocializeConfig under its request code, and as no sign-in activity is ever
 * started for it, an activity result handed to authorizeCallBack has nothing to finish.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {

	private final int requestCode;

	protected UMSsoHandler(int requestCode) {
		this.requestCode = requestCode;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public void addToSocialSDK() {
		SocializeConfig.getSocializeConfig().setSsoHandler(this);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		// No sign-in was started, so there is no result to pass on.
	}
}
