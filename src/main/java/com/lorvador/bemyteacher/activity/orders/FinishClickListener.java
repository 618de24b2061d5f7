/*
 * Finishes the host ActivityCourseDetail when the clicked view is tapped.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final ActivityCourseDetail activity;
	
	FinishClickListener(ActivityCourseDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
