/*
 * Replaces the city wheel's list with the cities of the newly selected province whenever the
 * province wheel moves.
 */
package com.lorvador.bemyteacher.view.popupwindow;

import com.lorvador.bemyteacher.view.wheel.AbstractWheel;
import com.lorvador.bemyteacher.view.wheel.OnWheelChangedListener;
import com.lorvador.bemyteacher.view.wheel.adapter.ArrayWheelAdapter;

class AddressWheelChangeListener implements OnWheelChangedListener{
    final AddressSelectPopupWindow popupWindow;
    AddressWheelChangeListener(AddressSelectPopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }
    @Override
        public void onWheelChanged(AbstractWheel wheel, int oldValue, int newValue) {
        // The city wheel's position is not reset here, which is why the submit handler wraps it by
        // the current list length.
        popupWindow.cityWheel.setViewAdapter( new ArrayWheelAdapter(popupWindow.context, popupWindow.cityNames[newValue]) );
    }
}
