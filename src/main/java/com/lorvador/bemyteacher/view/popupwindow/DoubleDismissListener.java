/*
 * Closes the two-wheel popup when its cancel view is clicked, reporting nothing to the select
 * listener.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import android.view.View;

class DoubleDismissListener implements View.OnClickListener{
    final DoubleSelectPopupWindow popupWindow;
    DoubleDismissListener(DoubleSelectPopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }
    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
