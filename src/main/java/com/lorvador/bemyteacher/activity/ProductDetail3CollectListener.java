/*
 * Passes the collect view's isCollected state, read before any change, to activity.collect on
 * ActivityTProductDetail3.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

class ProductDetail3CollectListener implements View.OnClickListener{
    final ActivityTProductDetail3 activity;

    ProductDetail3CollectListener(ActivityTProductDetail3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean flag = activity.collectView.isCollected();
        activity.collect(flag);
    }
}
