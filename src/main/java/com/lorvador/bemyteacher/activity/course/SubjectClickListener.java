/*
 * Hides the keyboard, then shows the subject popup at the bottom centre of the booking page and
 * fills it with subjectNames.
 */
package com.lorvador.bemyteacher.activity.course;

import android.view.Gravity;
import android.view.View;

class SubjectClickListener implements View.OnClickListener {

    final ActivityParentBooking activity;

    SubjectClickListener(ActivityParentBooking activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.subjectPopup.showAtLocation(activity.parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        activity.subjectPopup.setItems(activity.subjectNames);
    }

}
