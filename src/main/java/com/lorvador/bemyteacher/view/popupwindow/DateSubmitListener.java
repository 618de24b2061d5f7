/*
 * Sends the selected date to the popup's listener in two forms, if a listener is set, then closes
 * the popup.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import android.view.View;

class DateSubmitListener implements View.OnClickListener{
    final DateSelectPopupWindow popupWindow;
    DateSubmitListener(DateSelectPopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }
    @Override
        public void onClick(View v) {
        if(popupWindow.selectListener != null){
            popupWindow.selectListener.onDateSelected( popupWindow.selectedYear, popupWindow.selectedMonth, popupWindow.selectedDay);
            // Addition runs before concatenation, so year 120 and month 4 give "2020年" and "5月".
            // The int call above passes 120 and 4 as stored.
            popupWindow.selectListener.onDateSelected( String.valueOf( popupWindow.selectedYear+1900+ popupWindow.unitLabels[0] ),
                    String.valueOf(popupWindow.selectedMonth+1+ popupWindow.unitLabels[1]),
                    String.valueOf(popupWindow.selectedDay+ popupWindow.unitLabels[2]));
        }
        popupWindow.dismiss();
    }
}
