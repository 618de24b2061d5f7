/*
 * Opens the shared single-choice popup at the bottom of the root view with three gender options,
 * tagging it 2032 so the selection listener writes the pick to sexView.
 */
package com.lorvador.bemyteacher.activity;

import android.view.Gravity;
import android.view.View;

class RecruitmentGenderClickListener implements View.OnClickListener {
    final ActivityRecruitmentAlert activity;

    RecruitmentGenderClickListener(ActivityRecruitmentAlert activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.hideKeyboardFromFocusedView();
        activity.selectedIndex = 2032;
        activity.singleSelectPopup.showAtLocation(activity.rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                                                  0, 0);
        // The first option means no preference.
        String[] sex = {"不限", "男", "女"};
        activity.singleSelectPopup.setItems(sex);
    }
}
