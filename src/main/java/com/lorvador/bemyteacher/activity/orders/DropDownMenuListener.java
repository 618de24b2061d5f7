/*
 * Shows the activity's popup window as a drop-down anchored to its right button, with a y offset
 * of -40 that moves it upward.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.view.View;

class DropDownMenuListener implements View.OnClickListener {

    final ActivityOrdersDetail ordersDetail;

    DropDownMenuListener(ActivityOrdersDetail ordersDetail) {
        this.ordersDetail = ordersDetail;
    }

    @Override
    public void onClick(View v) {
        ordersDetail.popupWindow
                .showAsDropDown(ordersDetail.rightButton, 0, -40);
    }

}
