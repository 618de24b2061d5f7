/*
 * Opens the shared single-select popup with three gender options and sets counter 2032, so
 * RecruitSingleSelectListener writes the chosen text into sexText.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

class RecruitSexClickListener implements View.OnClickListener {
	final ActivityReleaseRecruit recruit;

	RecruitSexClickListener(ActivityReleaseRecruit activityReleaseRecruit) {
		recruit = activityReleaseRecruit;
	}

	@Override
	public void onClick(View v) {
		recruit.hideKeyboard();
		recruit.counter = 2032;
		recruit.singleSelectPopup
				.showAtLocation(recruit.parentView, 81, 0, 0);
		String[] items = { "不限", "男", "女" };
		recruit.singleSelectPopup.setItems(items);
	}
}
