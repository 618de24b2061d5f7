/*
 * Stand-in for the Umeng social SDK 4.x (not served by any registry): the SMS share handler.
 * It sends no message.
 */
package com.umeng.socialize.sso;

public class SmsHandler extends UMSsoHandler {

	/** The request code this stand-in registers SMS under. */
	static final int REQUEST_CODE = 5668;

	public SmsHandler() {
		super(REQUEST_CODE);
	}
}
