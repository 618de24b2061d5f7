/*
 * Handles each timer tick for the booking page. It parses the hours field into classHours, raises
 * values below 1 to 1 and writes "1" back, then shows the total and a summary: 3 hours at 100
 * shows "300" and "3课x100元/课时". Unparsable text such as an empty field shows zeros but leaves
 * classHours at its last value. The button state is refreshed on every tick.
 */
package com.lorvador.bemyteacher.activity.course;

import android.os.Handler;
import android.os.Message;

class BookingUpdateHandler extends Handler  {

    final ActivityParentBooking activity;

    BookingUpdateHandler(ActivityParentBooking activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            activity.classHours = Long.valueOf(activity.hoursEdit.getText().toString());
            if (activity.classHours < 1) {
                activity.hoursEdit.setText("1");
                activity.classHours = 1;
            }
            activity.totalPriceText.setText(String.valueOf(activity.classHours * activity.unitPrice));
            activity.summaryText.setText(String.valueOf(activity.classHours) + "课x" + activity.unitPrice + "元/课时");
        } catch (Exception e) {
            activity.totalPriceText.setText("0");
            activity.summaryText.setText("0课x" + activity.unitPrice + "元/课时");
        }
        activity.updateBookEnabled();
    }

}
