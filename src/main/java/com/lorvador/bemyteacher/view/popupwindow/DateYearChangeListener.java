/*
 * Reacts to the year wheel by storing the chosen year and rebuilding the month and day lists for
 * it.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import com.lorvador.bemyteacher.view.wheel.AbstractWheel;
import com.lorvador.bemyteacher.view.wheel.OnWheelChangedListener;
import com.lorvador.bemyteacher.view.wheel.adapter.ArrayWheelAdapter;

class DateYearChangeListener implements OnWheelChangedListener{
    final DateSelectPopupWindow popupWindow;
    DateYearChangeListener(DateSelectPopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }
    /**
     * The label holds a full year, so "2020年" is stored as offset 120.
     */
    @Override
        public void onWheelChanged(AbstractWheel wheel, int oldValue, int newValue) {
        // 记录当前年份
        popupWindow.selectedYear = popupWindow.parseNumber( popupWindow.yearNames[newValue], popupWindow.unitLabels[0] ) - 1900;
        // The month list is rebuilt first because setDayRange uses the selectedMonth it sets. Both
        // wheels return to item 0, which matches the first entries stored as selected.
        popupWindow.setMonthRange( popupWindow.selectedYear );
        popupWindow.monthWheel.setViewAdapter( new ArrayWheelAdapter(popupWindow.context, popupWindow.monthNames) );
        popupWindow.monthWheel.setCurrentItem(0);
        popupWindow.setDayRange( popupWindow.selectedYear, popupWindow.selectedMonth);
        popupWindow.dayWheel.setViewAdapter( new ArrayWheelAdapter(popupWindow.context, popupWindow.dayNames) );
        popupWindow.dayWheel.setCurrentItem(0);
    }
}
