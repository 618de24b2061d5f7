/*
 * Refills the second wheel with the entries of the new category whenever the first wheel moves.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import com.lorvador.bemyteacher.view.wheel.AbstractWheel;
import com.lorvador.bemyteacher.view.wheel.OnWheelChangedListener;
import com.lorvador.bemyteacher.view.wheel.adapter.ArrayWheelAdapter;

class DoubleWheelChangeListener implements OnWheelChangedListener{
    final DoubleSelectPopupWindow popupWindow;
    DoubleWheelChangeListener(DoubleSelectPopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }
    @Override
        public void onWheelChanged(AbstractWheel wheel, int oldValue, int newValue) {
        System.out.println(oldValue +"   "+newValue);
        popupWindow.subNames = popupWindow.tutorTypeUtils.getContentsByCodeOrType( popupWindow.typeNames[newValue]);
        // loadSubItems sets subNames for the new category, trimming grade entries for items 1 to
        // 3. The second wheel then restarts at its first entry so its position fits the new list.
        popupWindow.loadSubItems( newValue );
        popupWindow.secondWheel.setViewAdapter( new ArrayWheelAdapter(   popupWindow.context, popupWindow.subNames) );
        popupWindow.secondWheel.setCurrentItem(0);
    }
}
