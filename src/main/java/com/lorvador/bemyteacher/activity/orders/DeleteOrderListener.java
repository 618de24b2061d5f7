/*
 * Closes the popup menu and opens a delete-order confirmation; the dialog is kept in the
 * activity's dialog field because DeleteOrderConfirmListener dismisses it through that field.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

class DeleteOrderListener implements View.OnClickListener {

    final ActivityOrdersDetail ordersDetail;

    DeleteOrderListener(ActivityOrdersDetail ordersDetail) {
        this.ordersDetail = ordersDetail;
    }

    @Override
    public void onClick(View v) {
        ordersDetail.popupWindow.dismiss();
        ordersDetail.dialog = ordersDetail.showCustomDialog("是否删除订单？", "删除",
                "不删除");
        ordersDetail.dialog.setSubmitListener(new DeleteOrderConfirmListener(this));
    }

}
