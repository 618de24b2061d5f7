/*
 * Dismisses whatever dialog is stored in the order-detail activity's dialog field, reading that
 * field at click time rather than at construction.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ActivityOrdersDetail ordersDetail;

    DismissDialogListener(ActivityOrdersDetail ordersDetail) {
        this.ordersDetail = ordersDetail;
    }

    @Override
    public void onClick(View v) {
        ordersDetail.dialog.dismiss();
    }
}
