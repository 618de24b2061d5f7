/*
 * Dismisses the booking page's waiting dialog when an Alipay payment finishes, whether the result
 * is true or false.
 */
package com.lorvador.bemyteacher.activity.course;

import com.lorvador.bemyteacher.common.alipay.AlipayUtils;

class AlipayCallback implements AlipayUtils.PayCallback{

    final ActivityParentBooking activity;

    AlipayCallback(ActivityParentBooking activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        activity.waitDialog.dismiss();
    }

}
