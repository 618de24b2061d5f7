/*
 * Closes both the dialog and ActivityReleaseRecruit on click, dismissing the dialog first so that
 * it does not outlive its activity's window.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class RecruitDismissListener implements View.OnClickListener{
    final ActivityReleaseRecruit activity;
    final MyDialog dialog;

    RecruitDismissListener(ActivityReleaseRecruit activity, MyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
