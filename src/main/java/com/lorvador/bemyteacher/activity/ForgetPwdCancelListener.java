/*
 * When the dialog it is attached to is cancelled, for example by the back key or an outside tap,
 * ActivityForgetPwd finishes as well.
 */
package com.lorvador.bemyteacher.activity;

import android.content.DialogInterface;

class ForgetPwdCancelListener implements DialogInterface.OnCancelListener{
    final ActivityForgetPwd activity;

    ForgetPwdCancelListener(ActivityForgetPwd activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
