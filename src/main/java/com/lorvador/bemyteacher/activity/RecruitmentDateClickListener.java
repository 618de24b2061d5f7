/*
 * Hides the keyboard, then opens the shared two-level popup at the bottom of the root view for
 * picking a subject, preselecting the activity's current grade.
 */
package com.lorvador.bemyteacher.activity;

import android.view.Gravity;
import android.view.View;

class RecruitmentDateClickListener implements View.OnClickListener {
    final ActivityRecruitmentAlert activity;

    RecruitmentDateClickListener(ActivityRecruitmentAlert activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.hideKeyboardFromFocusedView();
        // Records which picker is open before it is shown.
        activity.selectedIndex = 2031;
        activity.doubleSelectPopup.showAtLocation(activity.rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                                                  0, 0);
        activity.doubleSelectPopup.setSelectedGrade(activity.grade, null);
    }
}
