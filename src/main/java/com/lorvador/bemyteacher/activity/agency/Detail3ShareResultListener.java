/*
 * Handles a finished share. The share popup closes on every completion, and a success toast
 * appears only for status code 200.
 */
package com.lorvador.bemyteacher.activity.agency;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * 分享结果监听
 * 
 */
class Detail3ShareResultListener implements SocializeListeners.SnsPostListener {
	
	final ActivityActivityDetail3 activity;
	
	Detail3ShareResultListener(ActivityActivityDetail3 ad) {
		this.activity = ad;
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
		activity.sharePopup.dismiss();
		// Any other status code closes the popup without a message.
		if (stCode == 200) {
			activity.dataCenter.showToast(activity.context, "分享成功");
		}
	}
	
}
