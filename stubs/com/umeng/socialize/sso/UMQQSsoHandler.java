/*
 * Stand-in for the Umeng social SDK 4.x (not served by any registry): the QQ SSO handler. It
 * reaches no QQ app or server.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {

	/** The request code this stand-in registers QQ under. */
	static final int REQUEST_CODE = 5657;

	public UMQQSsoHandler(Activity activity, String appId, String appKey) {
		super(REQUEST_CODE);
	}
}
