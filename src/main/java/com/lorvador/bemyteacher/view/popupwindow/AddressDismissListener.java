/*
 * Closes the address popup when its cancel view is clicked, reporting nothing to the select
 * listener.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import android.view.View;

class AddressDismissListener implements View.OnClickListener{
    final AddressSelectPopupWindow popupWindow;
    AddressDismissListener(AddressSelectPopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }
    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
