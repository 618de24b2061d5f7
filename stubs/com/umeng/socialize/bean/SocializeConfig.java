/*
 * Stand-in for the Umeng social SDK 4.x (not served by any registry): the social service's
 * configuration. It keeps the SSO handlers by request code, the Sina callback URL and the
 * platforms taken off the share panel; nothing is sent anywhere. One configuration is shared by
 * every service, as SSO handlers added with addToSocialSDK() are in the SDK.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SocializeConfig {

	private static final SocializeConfig CONFIG = new SocializeConfig();

	private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();
	private final Set<SHARE_MEDIA> removedPlatforms = new HashSet<SHARE_MEDIA>();
	private String sinaCallbackUrl;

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

	public synchronized void setSinaCallbackUrl(String url) {
		sinaCallbackUrl = url;
	}

	public synchronized void removePlatform(SHARE_MEDIA... platforms) {
		for (SHARE_MEDIA platform : platforms) {
			removedPlatforms.add(platform);
		}
	}
}
