/*
 * Stand-in for the Umeng social SDK 4.x (not served by any registry): the social service the
 * app gets from UMServiceFactory for third-party sign-in and sharing.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;

public interface UMSocialService {

	SocializeConfig getConfig();

	void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener);

	void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener);

	void openShare(Activity activity, boolean forceLogin);

	void setShareContent(String content);

	void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener);

	void directShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener);
}
