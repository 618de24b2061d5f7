/*
 * Empties the password field of ActivityForgetPwd on click and leaves the other fields untouched.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

class ClearPasswordClickListener implements View.OnClickListener{
    final ActivityForgetPwd activity;

    ClearPasswordClickListener(ActivityForgetPwd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.passwordEdit.setText("");
    }
}
