/*
 * Handles confirmation of the payment-success dialog: it closes the dialog and opens
 * ActivityCourseDetail for the booking's trade number. It then finishes the booking activity,
 * reaching that activity through the SignupPayCallback.
 */
package com.lorvador.bemyteacher.activity.other;

import android.content.Intent;
import android.view.View;

import com.lorvador.bemyteacher.activity.orders.ActivityCourseDetail;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

class CourseDetailClickListener implements View.OnClickListener {
    final MyDialog dialog;
    final SignupPayCallback callback;

    CourseDetailClickListener(SignupPayCallback callback, MyDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(callback.activity, ActivityCourseDetail.class);
        intent.putExtra("trade_no", callback.activity.tradeNo);
        callback.activity.startActivity(intent);
        callback.activity.finish();
    }
}
