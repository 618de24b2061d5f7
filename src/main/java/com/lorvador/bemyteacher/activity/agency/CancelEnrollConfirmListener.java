/*
 * Handles the confirm button of a cancel-sign-up dialog raised from CancelSignupClickListener.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class CancelEnrollConfirmListener implements View.OnClickListener {
	final CancelSignupClickListener parentListener;
	final MyDialog dialog;
	
	CancelEnrollConfirmListener(CancelSignupClickListener parent, MyDialog dialog) {
		this.parentListener = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Closes the dialog first, then requests cancellation for the parent listener's activity
		// courseId with a second argument of 0.
		dialog.dismiss();
		parentListener.activity.dataSession.requestCancelAgencyCourseSignUp(parentListener.activity.courseId, 0);
	}

}
