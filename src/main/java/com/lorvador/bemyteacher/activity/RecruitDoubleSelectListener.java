/*
 * Receives the stage and subject picked in the double-select popup of ActivityReleaseRecruit and
 * stores both on the activity.
 */
package com.lorvador.bemyteacher.activity;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.view.popupwindow.DoubleSelectPopupWindow;

class RecruitDoubleSelectListener implements
		DoubleSelectPopupWindow.OnDoubleSelectListener {
	final ActivityReleaseRecruit recruit;

	RecruitDoubleSelectListener(ActivityReleaseRecruit activityReleaseRecruit) {
		recruit = activityReleaseRecruit;
	}

	@Override
	public void onDoubleSelected(String stage, String subject) {
		recruit.selectedStage = stage;
		recruit.selectedSubject = subject;
		// Both values are stored even when empty, but the subject label is overwritten only by a
		// non-empty subject, so an empty pick keeps the old text.
		if (!CommonUtils.isEmpty(subject)) {
			recruit.subjectText.setText(subject);
		}
	}
}
