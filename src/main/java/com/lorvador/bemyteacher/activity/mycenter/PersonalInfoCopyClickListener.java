package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;

import com.lorvador.bemyteacher.common.util.CommonUtils;

class PersonalInfoCopyClickListener implements View.OnClickListener {
    final ActivityPersonalInfo personalInfo;
    
    PersonalInfoCopyClickListener(ActivityPersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }
    
    /**
     * Copy action for the personal info screen.
     */
    @Override
    public void onClick(View v) {
        // Only the context is passed. The copied content is decided in CommonUtils.
        CommonUtils.copyToClipboard(personalInfo.mContext);
    }
}
