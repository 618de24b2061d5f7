/*
 * Passes the picked subject name to showSubject, which updates selectedIndex and the unit price;
 * the next timer tick recomputes the total.
 */
package com.lorvador.bemyteacher.activity.course;

import com.lorvador.bemyteacher.view.popupwindow.SingleSelectPopupWindow;

class SubjectSelectListener implements SingleSelectPopupWindow.OnSingleSelectListener {

    final ActivityParentBooking activity;

    SubjectSelectListener(ActivityParentBooking activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleSelected(String subject) {
        activity.showSubject(subject);
    }
}
