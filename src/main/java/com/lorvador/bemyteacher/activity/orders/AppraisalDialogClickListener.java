/*
 * Closes the MyDialog it was given, then opens ActivityPartentAppraisal from the host
 * ActivityCourseDetail with the host's courseDetails as the "trade_no" extra. Both the host and
 * the dialog are fixed at construction.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.course.ActivityPartentAppraisal;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

class AppraisalDialogClickListener implements View.OnClickListener {

	final ActivityCourseDetail activity;
	final MyDialog dialog1;
	
	AppraisalDialogClickListener(ActivityCourseDetail activity, MyDialog dialog1) {
		this.activity = activity;
		this.dialog1 = dialog1;
	}

	@Override
	public void onClick(View v) {
		// Dismissed first, so the dialog is closed before the appraisal screen starts.
		dialog1.dismiss();
		Intent appraisal = new Intent(activity, ActivityPartentAppraisal.class);
		appraisal.putExtra("trade_no", activity.courseDetails);
		activity.startActivity(appraisal);
	}

}
