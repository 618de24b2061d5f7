/*
 * Dismisses the host's resultDialog, then finishes the host activity; the dialog is closed before
 * the activity goes away.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {

	final ActivityCourseDetail activity;
	
	DismissAndFinishListener(ActivityCourseDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resultDialog.dismiss();
		activity.finish();
	}

}
