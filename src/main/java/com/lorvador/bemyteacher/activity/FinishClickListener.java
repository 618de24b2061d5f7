/*
 * Closes ActivityTProductDetail2 by calling finish on it when the attached view is clicked.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ActivityTProductDetail2 activity;

    FinishClickListener(ActivityTProductDetail2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
