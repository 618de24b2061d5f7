/*
 * Keeps the popup's selected day in step with the day wheel.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import com.lorvador.bemyteacher.view.wheel.AbstractWheel;
import com.lorvador.bemyteacher.view.wheel.OnWheelChangedListener;

class DateDayChangeListener implements OnWheelChangedListener{
    final DateSelectPopupWindow popupWindow;
    DateDayChangeListener(DateSelectPopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }
    /**
     * Days stay one-based: for example, "15日" is stored as 15, unlike months, which are stored
     * zero-based.
     */
    @Override
        public void onWheelChanged(AbstractWheel wheel, int oldValue, int newValue) {
        // 记录当前天数
        popupWindow.selectedDay = popupWindow.parseNumber( popupWindow.dayNames[newValue], popupWindow.unitLabels[2] );
    }
}
