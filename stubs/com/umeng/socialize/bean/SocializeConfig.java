/*
 * Stand-in for the Umeng social SDK 4.x (not served by any registry): the social service's
 * configuration. It keeps the SSO handlers by request code; the Sina callback URL and the
 * platforms taken off the share panel have no use here, as nothing is sent anywhere and no share
 * panel is shown. One configuration is shared by every service, as SSO handlers added with
 * addToSocialSDK() are in the SDK.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.Map;

public class SocializeConfig {

	private static final SocializeConfig CONFIG = new SocializeConfig();

	private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();

	public static SocializeConfig getSocializeConfig() {
		return CONFIG;
	}

	public synchronized void setSsoHandler(UMSsoHandler handler) {
		ssoHandlers.put(handler.getRequestCode(), handler);
	}

	/** The handler added for this request code, or null for any other activity result. */
	public synchronized UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}

	public void setSinaCallbackUrl(String url) {
	}

	public void removePlatform(SHARE_MEDIA... platforms) {
	}
}
