/*
 * Reports the province and city under the two wheels to the popup's listener, if one is set, then
 * closes the popup.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import android.view.View;

class AddressSubmitListener implements View.OnClickListener{
    final AddressSelectPopupWindow popupWindow;
    AddressSubmitListener(AddressSelectPopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }
    @Override
    public void onClick(View v) {
        // The modulo wraps a city position left from a longer list: for example, item 5 with 3
        // cities reads city 2.
        if ( popupWindow.selectListener != null )
            popupWindow.selectListener.onAddressSelected( popupWindow.provinceNames[ popupWindow.provinceWheel.getCurrentItem()],
                    popupWindow.cityNames[ popupWindow.provinceWheel.getCurrentItem()][ popupWindow.cityWheel.getCurrentItem() % popupWindow.cityNames[ popupWindow.provinceWheel.getCurrentItem()].length] );
        popupWindow.dismiss();
    }
}
