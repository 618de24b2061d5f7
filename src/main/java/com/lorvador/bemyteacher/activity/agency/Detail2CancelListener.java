/*
 * Cancel-signup button handler for the second detail page; it acts only after the activity info
 * has loaded.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 活动详情页面点击取消报名处理
 * 
 */
class Detail2CancelListener implements View.OnClickListener  {
	
	final ActivityActivityDetail2 activity;
	
	Detail2CancelListener(ActivityActivityDetail2 ad) {
		this.activity = ad;
	}

	@Override
	public void onClick(View v) {
		// While activityInfo is null the click is ignored, because the confirm step needs its jump
		// id.
		if (activity.activityInfo != null) {
			// Without a token, the login page opens with a toast. With a token, a confirmation
			// dialog appears, and its submit handler sends the request.
			if (!activity.dataCenter.hasToken()) {
				Intent intent = new Intent(activity, ActivityLogin.class);
				activity.startActivity(intent);
				Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
			} else {
				MyDialog dialogView = activity.showCustomDialog("确认取消报名？", "取消报名", "以后取消");
		        dialogView.setSubmitListener(new Detail2CancelConfirmListener(this, dialogView));
			}
			
		}
	}
	
}
