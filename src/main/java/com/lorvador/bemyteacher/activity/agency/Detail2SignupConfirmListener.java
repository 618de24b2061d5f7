/*
 * Submit handler for the signup dialog on the second detail page. It closes the dialog, then sends
 * a signup request built from the activity info's jump id.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 确认报名处理
 * 
 */
class Detail2SignupConfirmListener implements View.OnClickListener {
	
	final Detail2SignupListener parent;
	
	final MyDialog dialog;
	
	Detail2SignupConfirmListener(Detail2SignupListener p, MyDialog d) {
		this.parent = p;
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		parent.activity.dataSession.requestActivitySignUp(parent.activity.activityInfo.getJump_id());
	}
	
}
