/*
 * Sign-up button handler for ActivityCourseIntroduction. Without a token it opens ActivityLogin
 * with a short toast. Otherwise it opens ActivitySignup and passes courseDetail under the "agency"
 * extra.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.activity.other.ActivitySignup;

class SignupClickListener implements View.OnClickListener {
	final ActivityCourseIntroduction activity;
	
	SignupClickListener(ActivityCourseIntroduction activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		// This check comes first, so a tap made before the course details have loaded neither asks
		// for login nor opens sign-up.
		if (activity.courseDetail == null) {
			return;
		}
		// 如果用户没有登录则跳转至登录页面
		if (!activity.dataCenter.hasToken()) {
			Intent intent = new Intent(activity, ActivityLogin.class);
			activity.startActivity(intent);
			Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
			return;
		} else {
			Intent intent = new Intent(activity, ActivitySignup.class);
			intent.putExtra("agency", activity.courseDetail);
			activity.startActivity(intent);
		}
	}
}
