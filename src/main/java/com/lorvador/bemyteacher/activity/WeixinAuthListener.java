/*
 * Reports each stage of a WeChat authorization through the Umeng SDK as a direct Toast and, on
 * completion, requests the WeChat profile, which WeixinDataListener receives. The completion
 * Bundle is not inspected, unlike the uid check in the Sina listener.
 */
package com.lorvador.bemyteacher.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 授权监听器
 */
class WeixinAuthListener implements SocializeListeners.UMAuthListener {
	
	final ActivityLogin activity;

	WeixinAuthListener(ActivityLogin activity){
		this.activity = activity;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
		// These toasts bypass dataCenter.showToast, which the QQ and Sina listeners use for most
		// of their messages.
		Toast.makeText(activity.context, "授权开始", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		Toast.makeText(activity.context, "授权错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		Toast.makeText(activity.context, "授权完成", Toast.LENGTH_SHORT).show();
		// The activity itself is the context here, while the toasts use context.
		activity.socialService.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new WeixinDataListener(this));
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(activity.context, "授权取消", Toast.LENGTH_SHORT).show();
	}

}
