/*
 * Stand-in for the Umeng social SDK 4.x (not served by any registry): the Sina Weibo SSO
 * handler. It reaches no Weibo app or server.
 */
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {

	/** The request code this stand-in registers Sina under. */
	static final int REQUEST_CODE = 5650;

	public SinaSsoHandler() {
		super(REQUEST_CODE);
	}
}
