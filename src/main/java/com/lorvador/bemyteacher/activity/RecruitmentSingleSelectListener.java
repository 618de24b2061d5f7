/*
 * Routes a pick from the shared single-choice popup to the field whose picker opened it, using the
 * tag each click listener stored in selectedIndex beforehand.
 */
package com.lorvador.bemyteacher.activity;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.view.popupwindow.SingleSelectPopupWindow;

class RecruitmentSingleSelectListener implements SingleSelectPopupWindow.OnSingleSelectListener {
    final ActivityRecruitmentAlert activity;

    RecruitmentSingleSelectListener(ActivityRecruitmentAlert activity) {
        this.activity = activity;
    }


    @Override
    public void onSingleSelected(String item) {
        // Empty picks change nothing.
        if (!CommonUtils.isEmpty(item)) {
            // Only grade picks (2030) also update grade, which the two-level picker preselects;
            // unknown tags are ignored.
            switch (activity.selectedIndex) {
                case 2030:
                    activity.grade = item;
                    activity.gradeView.setText(item);
                    break;
                case 2032:
                    activity.sexView.setText(item);
                    break;
                case 2033:
                    activity.wayView.setText(item);
                    break;
            }
        }
    }
}
