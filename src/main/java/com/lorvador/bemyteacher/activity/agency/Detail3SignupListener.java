/*
 * Signup button handler for the third detail page. With a token it opens the signup page with the
 * loaded activity detail; without one it opens the login page.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.other.ActivitySignup;

/**
 * 活动详情页面报名监听
 * 
 */
class Detail3SignupListener implements View.OnClickListener  {
	
	final ActivityActivityDetail3 activity;
	
	Detail3SignupListener(ActivityActivityDetail3 ad) {
		this.activity = ad;
	}

	@Override
	public void onClick(View v) {
		// Clicks before activityDetail has loaded are ignored, because it is the extra handed to
		// the signup page.
		if (activity.activityDetail != null) {
			if (!activity.dataCenter.hasToken()) {
				Intent intent = new Intent(activity, ActivityLogin.class);
				activity.startActivity(intent);
				Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
			} else {
				Intent asintent = new Intent(activity, ActivitySignup.class);
				// putExtra only accepts a Serializable or Parcelable object here, and the signup
				// page reads it back under the key "activity".
				asintent.putExtra("activity", activity.activityDetail);
				activity.startActivity(asintent);
			}
			
		}
	}
	
}
