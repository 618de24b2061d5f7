/*
 * Forwards the clicked view to the host's showWindow, so that method receives the view it is
 * anchored to.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

class ShowWindowClickListener implements View.OnClickListener {

	final ActivityCourseDetail activity;
	
	ShowWindowClickListener(ActivityCourseDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showWindow(v);
	}

}
