/*
 * Empties the phone field of ActivityForgetPwd on click and leaves the other fields untouched.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

class ClearPhoneClickListener implements View.OnClickListener{
    final ActivityForgetPwd activity;

    ClearPhoneClickListener(ActivityForgetPwd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phoneEdit.setText("");
    }
}
