/*
 * Passes the collect view's isCollected state, read before any change, to activity.collect on
 * ActivityTProductDetail2.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

class ProductCollectClickListener implements View.OnClickListener{
    final ActivityTProductDetail2 activity;

    ProductCollectClickListener(ActivityTProductDetail2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean flag = activity.productViews.collectView.isCollected();
        activity.collect(flag);
    }
}
