/*
 * Receives the single choice from the grade popup and writes it into the child info grade text.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.view.popupwindow.SingleSelectPopupWindow;

class ChildInfoSelectListener implements SingleSelectPopupWindow.OnSingleSelectListener {
    final ActivityChildInfo childInfo;
    
    ChildInfoSelectListener(ActivityChildInfo childInfo) {
        this.childInfo = childInfo;
    }
    
    @Override
    public void onSingleSelected(String singleText) {
        // A choice that CommonUtils.isEmpty rejects is ignored, so the grade text keeps its
        // previous value.
        if (!CommonUtils.isEmpty(singleText)) {
            childInfo.gradeText.setText(singleText);
        }
    }
}
