/*
 * Opens the shared single-choice popup with three lesson-location options, tagging it 2033 so the
 * selection listener writes the chosen text to wayView.
 */
package com.lorvador.bemyteacher.activity;

import android.view.Gravity;
import android.view.View;

class RecruitmentTargetClickListener implements View.OnClickListener {
    final ActivityRecruitmentAlert activity;

    RecruitmentTargetClickListener(ActivityRecruitmentAlert activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.hideKeyboardFromFocusedView();
        activity.selectedIndex = 2033;
        // The popup is shown before its items are set, the same order as the other pickers.
        activity.singleSelectPopup.showAtLocation(activity.rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                                                  0, 0);
        String[] targets = {"老师上门", "学生上门", "协商地点"};
        activity.singleSelectPopup.setItems(targets);
    }
}
