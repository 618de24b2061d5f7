/*
 * Reports the category and entry under the two wheels to the listener, if one is set, then closes
 * the popup.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import android.view.View;

class DoubleSubmitListener implements View.OnClickListener{
    final DoubleSelectPopupWindow popupWindow;
    DoubleSubmitListener(DoubleSelectPopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }
    @Override
        public void onClick(View v) {
        // For entries that loadSubItems skipped, the second argument is null.
        if(popupWindow.selectListener != null){
            popupWindow.selectListener.onDoubleSelected( popupWindow.typeNames[popupWindow.firstWheel.getCurrentItem() ],
                    popupWindow.subNames[popupWindow.secondWheel.getCurrentItem()] );
        }
        popupWindow.dismiss();
    }
}
