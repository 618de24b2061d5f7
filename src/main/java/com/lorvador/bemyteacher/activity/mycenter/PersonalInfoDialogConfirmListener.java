/*
 * Confirm button of a dialog on the personal info screen. It dismisses that dialog first and then
 * finishes the activity.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class PersonalInfoDialogConfirmListener implements View.OnClickListener {

    final MyDialog dialog;
    final ActivityPersonalInfo personalInfo;

    PersonalInfoDialogConfirmListener(ActivityPersonalInfo personalInfo, MyDialog dialog) {
        this.personalInfo = personalInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish, so it is not left showing over a closing window.
        dialog.dismiss();
        personalInfo.finish();
    }
}
