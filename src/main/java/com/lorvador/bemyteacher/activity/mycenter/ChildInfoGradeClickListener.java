/*
 * Opens the grade picker popup at the bottom centre of the child info screen and fills it with the
 * grade names from GradeUtils.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.view.Gravity;
import android.view.View;

import com.lorvador.bemyteacher.common.jdbc.GradeUtils;

class ChildInfoGradeClickListener implements View.OnClickListener {
    final ActivityChildInfo childInfo;
    
    ChildInfoGradeClickListener(ActivityChildInfo childInfo) {
        this.childInfo = childInfo;
    }

    @Override
    public void onClick(View v) {
        childInfo.gradePopup.showAtLocation(childInfo.parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // A new GradeUtils is built on every click, so the names are read again each time the
        // popup opens. The items are set after showAtLocation.
        GradeUtils gradeUtils = new GradeUtils(childInfo.context);
        childInfo.gradePopup.setItems(gradeUtils.getGradeNames());
    }
}
