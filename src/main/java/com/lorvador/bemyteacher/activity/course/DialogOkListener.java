/*
 * Handles OK on the pay-later dialog: it closes the dialog and the booking screen together.
 */
package com.lorvador.bemyteacher.activity.course;

import android.view.View;

import com.lorvador.bemyteacher.view.dialog.MyDialog;

class DialogOkListener implements View.OnClickListener {

    final ActivityParentBooking activity;
    final MyDialog dialog;

    DialogOkListener(ActivityParentBooking activity, MyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        activity.finish();
    }

}
