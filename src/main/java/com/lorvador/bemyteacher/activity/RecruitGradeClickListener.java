/*
 * Opens the shared single-select popup for choosing a grade, filled with the names from
 * GradeUtils, and tags the request with counter 2030 so the pick lands in selectedGrade and
 * gradeText.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.common.jdbc.GradeUtils;

class RecruitGradeClickListener implements View.OnClickListener {
	final ActivityReleaseRecruit recruit;

	RecruitGradeClickListener(ActivityReleaseRecruit activityReleaseRecruit) {
		recruit = activityReleaseRecruit;
	}

	@Override
	public void onClick(View v) {
		recruit.hideKeyboard();
		// The counter must be set before anything is picked, because RecruitSingleSelectListener
		// reads it to route the choice.
		recruit.counter = 2030;
		recruit.singleSelectPopup
				.showAtLocation(recruit.parentView, 81, 0, 0);
		GradeUtils util = new GradeUtils(recruit.context);
		String[] gradeNames = util.getGradeNames();
		recruit.singleSelectPopup.setItems(gradeNames);
	}
}
