/*
 * Opens the double-select popup for stage and subject and sets counter 2031. It hands the popup
 * the currently selected grade and null as the second argument.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

class RecruitSubjectClickListener implements View.OnClickListener {
	RecruitSubjectClickListener(ActivityReleaseRecruit activityReleaseRecruit) {
		recruit = activityReleaseRecruit;
	}

	@Override
	public void onClick(View v) {
		recruit.hideKeyboard();
		recruit.counter = 2031;
		recruit.doubleSelectPopup.showAtLocation(recruit.parentView, 81, 0, 0);
		recruit.doubleSelectPopup.setSelectedGrade(recruit.selectedGrade, null);
	}

	final ActivityReleaseRecruit recruit;
}
