/*
 * Closes the date popup when the cancel view is clicked, without calling the select listener.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import android.view.View;

class DateDismissListener implements View.OnClickListener{
    final DateSelectPopupWindow popupWindow;
    DateDismissListener(DateSelectPopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }
    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
