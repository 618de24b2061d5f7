package com.lorvador.bemyteacher.activity;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.view.popupwindow.DoubleSelectPopupWindow;

class RecruitmentDoubleSelectListener implements DoubleSelectPopupWindow.OnDoubleSelectListener {
    final ActivityRecruitmentAlert activity;

    RecruitmentDoubleSelectListener(ActivityRecruitmentAlert activity) {
        this.activity = activity;
    }


    @Override
    public void onDoubleSelected(String grade, String subject) {
        // The grade argument is ignored. An empty subject leaves subjectView unchanged.
        if (!CommonUtils.isEmpty((Object) subject)){
            activity.subjectView.setText(subject);
        }
    }
}
