/*
 * Click handler that calls saveInfo on the personal info activity it holds, once for each tap on
 * its view.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;

class PersonalInfoReloadClickListener implements View.OnClickListener {
    final ActivityPersonalInfo personalInfo;
    
    PersonalInfoReloadClickListener(ActivityPersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    @Override
    public void onClick(View v) {
        personalInfo.saveInfo();
    }
}
