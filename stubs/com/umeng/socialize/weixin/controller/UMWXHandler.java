/*
 * Stand-in for the Umeng social SDK 4.x (not served by any registry): the WeChat handler. It
 * reaches no WeChat app or server.
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

	/** The request code this stand-in registers WeChat under. */
	static final int REQUEST_CODE = 10086;

	public UMWXHandler(Context context, String appId, String appSecret) {
		super(REQUEST_CODE);
	}
}
