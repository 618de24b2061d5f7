/*
 * Handles the cancel-enrollment button of ActivityCourseIntroduction. Without a token it opens
 * ActivityLogin and shows a short "please log in first" toast. Otherwise it shows a confirmation
 * dialog and attaches a CancelEnrollConfirmListener as its submit action.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvador.bemyteacher.activity.ActivityLogin;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

class CancelSignupClickListener implements View.OnClickListener {
	final ActivityCourseIntroduction activity;
	
	CancelSignupClickListener(ActivityCourseIntroduction activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!activity.dataCenter.hasToken()) {
			Intent intent = new Intent(activity, ActivityLogin.class);
			activity.startActivity(intent);
			Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
			return;
		} else {
			String titleString = "确认取消报名";
			String rightButton = "取消报名";
			String leftButton = "以后取消";

			// The dialog is final because the confirm listener is built with it. The confirm
			// listener also gets this listener, so the confirm step can reach the activity as
			// well.
			final MyDialog dialog = activity.showCustomDialog(titleString,
					rightButton, leftButton);
			dialog.setSubmitListener(new CancelEnrollConfirmListener(CancelSignupClickListener.this, dialog));
		}
	}
}
