/*
 * Toggles the course between collected and not collected through the comet manager, using the
 * introduction screen's courseId. A user without a token is sent to login instead.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.ActivityLogin;

class CollectClickListener implements View.OnClickListener {
	final ActivityCourseIntroduction activity;
	
	CollectClickListener(ActivityCourseIntroduction activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		// 如果用户没有登录则跳转至登录页面
		if (!activity.dataCenter.hasToken()) {
			Intent intent = new Intent(activity, ActivityLogin.class);
			activity.startActivity(intent);
			Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
			// No request is sent on this path; isCollected is only read in this listener, never
			// changed.
			return;
		} else {
			// isCollected selects uncollect or collect. Both show the loading dialog first.
			if(activity.isCollected){
				activity.loadingDialog.show();
				activity.dataCenter.getCometManager().requestCancelCollection(activity.courseId, "3", null);
			}else {
				activity.loadingDialog.show();
				activity.dataCenter.getCometManager().requestCollection(activity.courseId, "3");
			}
		}
	}
}
