/*
 * Dismisses the activity's current dialog and then finishes the order-detail activity, so the
 * screen closes when the dialog's button is pressed.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

class FinishActivityListener implements View.OnClickListener {

    final ActivityOrdersDetail ordersDetail;

    FinishActivityListener(ActivityOrdersDetail ordersDetail) {
        this.ordersDetail = ordersDetail;
    }

    @Override
    public void onClick(View v) {
        ordersDetail.dialog.dismiss();
        ordersDetail.finish();
    }

}
