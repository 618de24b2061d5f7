/*
 * Receives the outcome of a QQ authorization through the Umeng social SDK and reports each result
 * as a toast. On completion it asks socialService for the user's QQ profile and hands
 * QqDataListener the auth Bundle so that it can later read openid and unionid.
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
class QqAuthListener implements SocializeListeners.UMAuthListener {
	
	final ActivityLogin activity;

	/**
	 * Keeps the login activity for its dataCenter, context and socialService.
	 */
	QqAuthListener(ActivityLogin activity){
		this.activity = activity;
	}

	/**
	 * Nothing is shown when authorization begins.
	 */
	@Override
	public void onStart(SHARE_MEDIA platform) {
		
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		activity.dataCenter.showToast(activity.context, "授权错误");
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		activity.dataCenter.showToast(activity.context, "授权完成");
		activity.socialService.getPlatformInfo(activity, SHARE_MEDIA.QQ, new QqDataListener(this, value));
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(activity.context, "授权取消", Toast.LENGTH_SHORT).show();
	}

}
