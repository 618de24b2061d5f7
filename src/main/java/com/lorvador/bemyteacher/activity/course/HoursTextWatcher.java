/*
 * Shows the clear button while the hours field holds text and hides it when empty. Only
 * afterTextChanged does anything. Price updates are left to the booking page's one-second timer
 * tick.
 */
package com.lorvador.bemyteacher.activity.course;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class HoursTextWatcher implements TextWatcher{

    final ActivityParentBooking activity;

    HoursTextWatcher(ActivityParentBooking activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
    }

}
