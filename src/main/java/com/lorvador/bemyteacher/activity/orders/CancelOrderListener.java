/*
 * Click handler for the order-detail popup that closes the activity's popup window and then asks
 * the data session to delete the trade order for the activity's tradeNo.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

class CancelOrderListener implements View.OnClickListener {

    final ActivityOrdersDetail ordersDetail;

    CancelOrderListener(ActivityOrdersDetail ordersDetail) {
        this.ordersDetail = ordersDetail;
    }

    @Override
    public void onClick(View v) {
        ordersDetail.popupWindow.dismiss();
        ordersDetail.dataSession.requestDeleteTradeOrder(ordersDetail.tradeNo);
    }

}
