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
        // An empty subject leaves subjectView unchanged. The popup shows 小学/初中/高中 subjects
        // without their stage, so the stage goes back in front, as ReleaseRecruitSubmitClick does.
        if (!CommonUtils.isEmpty(subject)){
            if ("小学".equals(grade) || "初中".equals(grade) || "高中".equals(grade)) {
                subject = grade + subject;
            }
            activity.subjectView.setText(subject);
        }
    }
}
