/*
 * Confirm handler for the delete-order dialog: it dismisses the dialog stored on the order-detail
 * activity, then requests deletion of the order with that activity's tradeNo.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

class DeleteOrderConfirmListener implements View.OnClickListener {

    final DeleteOrderListener outer;

    DeleteOrderConfirmListener(DeleteOrderListener deleteOrderListener) {
        this.outer = deleteOrderListener;
    }

    @Override
    public void onClick(View v) {
        outer.ordersDetail.dialog.dismiss();
        outer.ordersDetail.dataSession.requestDeleteOrder(outer.ordersDetail.tradeNo);
    }

}
