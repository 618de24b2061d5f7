/*
 * Empties the hours field; the next timer tick then shows zero totals, and the text watcher hides
 * this button.
 */
package com.lorvador.bemyteacher.activity.course;

import android.view.View;

class ClearHoursListener implements View.OnClickListener  {

    final ActivityParentBooking activity;

    ClearHoursListener(ActivityParentBooking activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hoursEdit.setText("");
    }

}
