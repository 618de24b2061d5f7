/*
 * Reacts to the month wheel by storing the chosen month and rebuilding the day list for it.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import com.lorvador.bemyteacher.view.wheel.AbstractWheel;
import com.lorvador.bemyteacher.view.wheel.OnWheelChangedListener;
import com.lorvador.bemyteacher.view.wheel.adapter.ArrayWheelAdapter;

class DateMonthChangeListener implements OnWheelChangedListener{
    final DateSelectPopupWindow popupWindow;
    DateMonthChangeListener(DateSelectPopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }
    /**
     * Month labels are one-based, so "5月" is stored as 4.
     */
    @Override
        public void onWheelChanged(AbstractWheel wheel, int oldValue, int newValue) {
        // 记录当前月份
        popupWindow.selectedMonth = popupWindow.parseNumber(popupWindow.monthNames[newValue], popupWindow.unitLabels[1])-1;
        // Rebuilds the day list for the stored year and the new month; for example, month 3 gives
        // 30 entries when no range bound applies.
        popupWindow.setDayRange( popupWindow.selectedYear, popupWindow.selectedMonth );
        popupWindow.dayWheel.setViewAdapter( new ArrayWheelAdapter(popupWindow.context, popupWindow.dayNames) );
        // Resetting to item 0 matches selectedDay, which setDayRange sets from the first entry.
        popupWindow.dayWheel.setCurrentItem(0);
    }
}
