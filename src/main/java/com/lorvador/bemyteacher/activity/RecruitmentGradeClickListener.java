/*
 * Opens the shared single-choice popup with grade names read through GradeUtils from the activity
 * context, tagging it 2030 so the selection listener stores the pick in both grade and gradeView.
 */
package com.lorvador.bemyteacher.activity;

import android.view.Gravity;
import android.view.View;

import com.lorvador.bemyteacher.common.jdbc.GradeUtils;

class RecruitmentGradeClickListener implements View.OnClickListener {
    final ActivityRecruitmentAlert activity;

    RecruitmentGradeClickListener(ActivityRecruitmentAlert activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.hideKeyboardFromFocusedView();
        activity.selectedIndex = 2030;
        activity.singleSelectPopup.showAtLocation(activity.rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                                                  0, 0);
        // Grade names are fetched anew on every click.
        GradeUtils gradeUtils = new GradeUtils(activity.context);
        activity.singleSelectPopup.setItems(gradeUtils.getGradeNames());
    }
}
