/*
 * Opens ActivityPartentAppraisal from the host ActivityCourseDetail when clicked, passing the
 * host's courseDetails field as the "trade_no" extra.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.course.ActivityPartentAppraisal;

class AppraisalClickListener implements View.OnClickListener {

	final ActivityCourseDetail activity;
	
	AppraisalClickListener(ActivityCourseDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent appralisal = new Intent(activity, ActivityPartentAppraisal.class);
		appralisal.putExtra("trade_no", activity.courseDetails);
		activity.startActivity(appralisal);
	}

}
