/*
 * Turns taps on the share panel's platform buttons into Umeng share calls. Every call reports to
 * the page's snsPostListener.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

import com.hzganggangparents.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享平台点击处理
 * 
 */
class Detail3ShareClickListener implements View.OnClickListener {
	
	final ActivityActivityDetail3 activity;
	
	Detail3ShareClickListener(ActivityActivityDetail3 ad) {
		this.activity = ad;
	}

	@Override
	public void onClick(View v) {
		// The platform is chosen by the tapped view's resource id, so each button must carry one
		// of these ids. For example, a tap on activity_share_qq posts to SHARE_MEDIA.QQ, and any
		// other id falls to default and does nothing.
		switch (v.getId()) {
			case R.id.activity_share_friend://分享到微信朋友圈
				activity.shareService.postShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE, activity.snsPostListener);
				break;
			case R.id.activity_share_weichart://分享到微信
				activity.shareService.postShare(activity, SHARE_MEDIA.WEIXIN, activity.snsPostListener);
				break;
			case R.id.activity_share_sina://分享到新浪微博
				activity.shareService.postShare(activity, SHARE_MEDIA.SINA, activity.snsPostListener);
				break;
			case R.id.activity_share_qq://分享到QQ
				activity.shareService.postShare(activity, SHARE_MEDIA.QQ, activity.snsPostListener);
				break;
			case R.id.activity_share_sms://分享到短信
				// SMS goes through directShare, the other platforms through postShare.
				activity.shareService.directShare(activity, SHARE_MEDIA.SMS, activity.snsPostListener);
				break;
			default:
				break;
		}
	}
	
}
