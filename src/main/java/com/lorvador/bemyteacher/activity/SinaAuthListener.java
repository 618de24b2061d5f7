/*
 * Handles the result of a Sina Weibo authorization through the Umeng SDK. Only a completion whose
 * Bundle carries a non-empty uid counts as success and triggers a profile request, which
 * SinaDataListener answers. Start, error and cancel show nothing.
 */
package com.lorvador.bemyteacher.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 授权监听器
 */
class SinaAuthListener implements SocializeListeners.UMAuthListener {
	
	final ActivityLogin activity;

	SinaAuthListener(ActivityLogin activity){
		this.activity = activity;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {		
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		// A null Bundle and a missing or empty uid both end in the failure toast.
		if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
			activity.dataCenter.showToast(activity.context, "授权成功.");
			// Passes context as the context here, while the QQ and Weixin listeners pass the
			// activity itself.
			activity.socialService.getPlatformInfo(activity.context, SHARE_MEDIA.SINA, new SinaDataListener(this));
		} else {
			activity.dataCenter.showToast(activity.context, "授权失败");
		}
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
	}
}
