/*
 * Opens or closes the dropdown through toggle; show() attaches it to the mask panel.
 */
package com.lorvador.bemyteacher.view.topcondition;

import android.view.View;

class AgencyCloseClickListener implements View.OnClickListener {
	final TopConditionAgencyCourse course;

	AgencyCloseClickListener(TopConditionAgencyCourse course) {
		this.course = course;
	}

	@Override
	public void onClick(View v) {
		course.toggle();
	}
}
