/*
 * Stand-in for the Umeng social SDK 4.x (not served by any registry): hands out the social
 * service for a descriptor (the same service for the same descriptor). Third-party sign-in and
 * sharing are not rebuilt: nothing is sent anywhere, and every request is answered at once, on
 * the calling thread, through its listener as one that did not happen (a sign-in ends in
 * onError, except Sina's, which the SDK completes without a "uid"; user info and shares complete
 * with a status other than 200). openShare shows no share panel.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {

	/** The status the answers carry: not 200, the SDK's success code. */
	static final int NOT_DONE = 40000;

	private static final Map<String, UMSocialService> SERVICES = new HashMap<String, UMSocialService>();

	public static synchronized UMSocialService getUMSocialService(String descriptor) {
		UMSocialService service = SERVICES.get(descriptor);
		if (service == null) {
			service = new StandInService();
			SERVICES.put(descriptor, service);
		}
		return service;
	}

	private static class StandInService implements UMSocialService {

		@Override
		public SocializeConfig getConfig() {
			return SocializeConfig.getSocializeConfig();
		}

		@Override
		public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
			listener.onStart(platform);
			if (platform == SHARE_MEDIA.SINA) {
				listener.onComplete(new Bundle(), platform);
				return;
			}
			listener.onError(new SocializeException(platform + " sign-in is not available"), platform);
		}

		@Override
		public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
			listener.onStart();
			listener.onComplete(NOT_DONE, null);
		}

		@Override
		public void openShare(Activity activity, boolean forceLogin) {
			// No share panel: the share does not happen.
		}

		@Override
		public void setShareContent(String content) {
			// No share happens, so the content goes nowhere.
		}

		@Override
		public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
			listener.onStart();
			listener.onComplete(platform, NOT_DONE, new SocializeEntity());
		}

		@Override
		public void directShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
			postShare(context, platform, listener);
		}
	}
}
