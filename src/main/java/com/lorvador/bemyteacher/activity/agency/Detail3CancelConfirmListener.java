/*
 * Submit handler for the cancel dialog on the third detail page. It closes the dialog and sends a
 * cancel request keyed by the activity detail's activity id.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

/**
 * 取消报名
 * 
 */
class Detail3CancelConfirmListener implements View.OnClickListener {
	
	final Detail3CancelListener parent;
	
	final MyDialog dialog;
	
	Detail3CancelConfirmListener(Detail3CancelListener p, MyDialog d) {
		this.parent = p;
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		parent.activity.dataSession.requestCancelActivitySignUp(parent.activity.activityDetail.getActivity_id());
	}
	
}
