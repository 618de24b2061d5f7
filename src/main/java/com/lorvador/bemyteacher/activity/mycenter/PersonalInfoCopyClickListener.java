package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;

import com.lorvador.bemyteacher.common.util.CommonUtils;

class PersonalInfoCopyClickListener implements View.OnClickListener {
    final ActivityPersonalInfo personalInfo;
    
    PersonalInfoCopyClickListener(ActivityPersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }
    
    /**
     * Head click on the personal info screen: pick or take a new head photo.
     */
    @Override
    public void onClick(View v) {
        // The photo comes back to the activity's onActivityResult.
        CommonUtils.showPhotoPickDialog(personalInfo.context);
    }
}
