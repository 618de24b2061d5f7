/*
 * Confirm button of a dialog on the child info screen. It dismisses that dialog and then finishes
 * the activity.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class ChildInfoDialogConfirmListener implements View.OnClickListener {
    final ActivityChildInfo childInfo;
    final MyDialog dialog;
    
    ChildInfoDialogConfirmListener(ActivityChildInfo childInfo, MyDialog dialog) {
        this.childInfo = childInfo;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish, so it is not left attached to a window that is
        // being torn down.
        dialog.dismiss();
        childInfo.finish();
    }
}
