/*
 * Reports the item under the wheel to the popup's listener, if one is set, then closes the popup.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import android.view.View;

class SingleSubmitListener implements View.OnClickListener{
    final SingleSelectPopupWindow popupWindow;
    SingleSubmitListener(SingleSelectPopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }
    @Override
        public void onClick(View v) {
        // This listener is attached only when items is non-empty, so the array lookup has entries
        // to read.
        if(popupWindow.selectListener != null){
            popupWindow.selectListener.onSingleSelected( popupWindow.items[popupWindow.wheel.getCurrentItem() ] );
        }
        popupWindow.dismiss();
    }


}
