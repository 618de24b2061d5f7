/*
 * Closes the popup menu and opens the system dialer with a fixed number filled in; ACTION_DIAL
 * only prefills the number, so the user still places the call.
 */
package com.lorvador.bemyteacher.activity.orders;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialPhoneListener implements View.OnClickListener {

    final ActivityOrdersDetail ordersDetail;

    DialPhoneListener(ActivityOrdersDetail ordersDetail) {
        this.ordersDetail = ordersDetail;
    }

    @Override
    public void onClick(View v) {
        ordersDetail.popupWindow.dismiss();
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-0000-000"));
        ordersDetail.startActivity(dial);
    }

}
