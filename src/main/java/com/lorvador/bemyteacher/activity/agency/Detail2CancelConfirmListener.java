/*
 * Submit handler for the cancel-signup dialog on the second detail page. It closes the dialog,
 * then sends a cancel request built from the activity info's jump id.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 确认取消报名处理
 * 
 */
class Detail2CancelConfirmListener implements View.OnClickListener {
	
	final Detail2CancelListener parent;
	
	final MyDialog dialog;
	
	Detail2CancelConfirmListener(Detail2CancelListener p, MyDialog d) {
		this.parent = p;
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		parent.activity.dataSession.requestCancelActivitySignUp(parent.activity.activityInfo.getJump_id());
	}
	
}
