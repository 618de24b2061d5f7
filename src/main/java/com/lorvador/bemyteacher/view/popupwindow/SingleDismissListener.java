/*
 * Closes the single-list popup when the cancel view is clicked, reporting nothing to the select
 * listener.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import android.view.View;

class SingleDismissListener implements View.OnClickListener{
    final SingleSelectPopupWindow popupWindow;
    SingleDismissListener(SingleSelectPopupWindow popupWindow){
        this.popupWindow  = popupWindow;
    }
    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
