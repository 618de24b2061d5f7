/*
 * Empties the verification-code field of ActivityForgetPwd on click and leaves the other fields
 * untouched.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

class ClearCodeClickListener implements View.OnClickListener{
    final ActivityForgetPwd activity;

    ClearCodeClickListener(ActivityForgetPwd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyEdit.setText("");
    }
}
