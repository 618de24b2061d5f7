/*
 * Dialog button handler on ActivityCourseIntroduction: it starts ActivityPersonalInfo and then
 * dismisses the dialog it was built with.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.mycenter.ActivityPersonalInfo;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

class CompleteInfoDialogListener implements View.OnClickListener {
	final ActivityCourseIntroduction activity;
	final MyDialog dialog;
	
	CompleteInfoDialogListener(ActivityCourseIntroduction activity, MyDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View paramView) {
		// The activity comes from the constructor, not from the clicked view, so the click always
		// opens from ActivityCourseIntroduction.
		activity.startActivity(new Intent(activity, ActivityPersonalInfo.class));
		dialog.dismiss();
	}
}
