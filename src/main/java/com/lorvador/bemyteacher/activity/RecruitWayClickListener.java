/*
 * Opens the shared single-select popup with three meeting-place options and sets counter 2033, so
 * RecruitSingleSelectListener writes the chosen text into wayText.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

class RecruitWayClickListener implements View.OnClickListener {
	final ActivityReleaseRecruit recruit;

	RecruitWayClickListener(ActivityReleaseRecruit activityReleaseRecruit) {
		recruit = activityReleaseRecruit;
	}

	@Override
	public void onClick(View v) {
		recruit.hideKeyboard();
		recruit.counter = 2033;
		recruit.singleSelectPopup
				.showAtLocation(recruit.parentView, 81, 0, 0);
		String[] items = { "老师上门", "学生上门","协商地点" };
		recruit.singleSelectPopup.setItems(items);
	}
}
