/*
 * Handles "pay now" on the booking page. It starts an Alipay order built from orderDetails: tutor
 * nickname, a price label, total price, callback URL and trade number. Any exception shows an
 * error toast. waitDialog is shown either way, and payCallback dismisses it when payment ends.
 */
package com.lorvador.bemyteacher.activity.course;

import android.view.View;
import android.widget.Toast;

import com.lorvador.bemyteacher.common.alipay.AlipayUtils;
import com.lorvador.bemyteacher.view.dialog.MyDialog;

class PayClickListener implements View.OnClickListener  {

    final ActivityParentBooking activity;
    final MyDialog dialog;

    PayClickListener(ActivityParentBooking activity, MyDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            AlipayUtils alipayUtils = new AlipayUtils(activity);
            Double totalPrice = activity.orderDetails.getTotal_price();
            alipayUtils.payOrder(
                    activity.emptyIfNull(activity.orderDetails.getTutor_nickname()),
                    "价格：" + activity.orderDetails.getTotal_price(),
                    totalPrice,
                    activity.orderDetails.getPayorderscallbackurl(),
                    activity.orderDetails.getOut_trade_no());
            // The callback is attached only after payOrder has been called.
            alipayUtils.setPayCallback(activity.payCallback);
        } catch (Exception e) {
            Toast.makeText(activity, "出现错误", 300).show();
        }
        activity.waitDialog.show();
        dialog.dismiss();
    }

}
