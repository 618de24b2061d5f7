/*
 * Handles a pick from the single-select popup that the grade, gender and way pickers of
 * ActivityReleaseRecruit share. The activity's counter, set by whichever click listener opened the
 * popup, decides which label gets the text.
 */
package com.lorvador.bemyteacher.activity;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.view.popupwindow.SingleSelectPopupWindow;

class RecruitSingleSelectListener implements
		SingleSelectPopupWindow.OnSingleSelectListener {

	RecruitSingleSelectListener(ActivityReleaseRecruit activityReleaseRecruit) {
		recruit = activityReleaseRecruit;
	}

	@Override
	public void onSingleSelected(String selected) {
		// An empty pick changes nothing.
		if (CommonUtils.isEmpty(selected)) {
			return;
		}
		switch (recruit.counter) {
		case 2030:
			// Only the grade is also kept in a field; gender and way exist only as label text.
			recruit.selectedGrade = selected;
			recruit.gradeText.setText(selected);
			break;
		case 2032:
			recruit.sexText.setText(selected);
			break;
		case 2033:
			recruit.wayText.setText(selected);
			break;
		default:
			break;
		}
	}

	final ActivityReleaseRecruit recruit;
}
