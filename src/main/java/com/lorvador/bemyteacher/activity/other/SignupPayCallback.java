/*
 * Receives the result of an AlipayUtils payment for an ActivityBookingSuccess screen and always
 * dismisses that screen's loading dialog first. On success it shows a confirmation dialog whose
 * button leads to the course detail; on failure nothing more is shown.
 */
package com.lorvador.bemyteacher.activity.other;

import com.lorvador.bemyteacher.common.alipay.AlipayUtils;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

class SignupPayCallback implements AlipayUtils.PayCallback {
    final ActivityBookingSuccess activity;

    SignupPayCallback(ActivityBookingSuccess bookingSuccess) {
        this.activity = bookingSuccess;
    }

    @Override
    public void onResult(boolean result) {
        activity.loadingDialog.dismiss();
        if (result) {
            MyDialog dialog = activity.showDialog("付款成功！小必希望您上课愉快~", "好的");
            dialog.setSubmitListener(new CourseDetailClickListener(this, dialog));
        }

    }
}
