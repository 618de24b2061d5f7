/*
 * Runs every second on the Timer's thread and only posts a message, so BookingUpdateHandler does
 * the view work on the main thread.
 */
package com.lorvador.bemyteacher.activity.course;

import java.util.TimerTask;

class HoursRefreshTask extends TimerTask {

    final ActivityParentBooking activity;

    HoursRefreshTask(ActivityParentBooking activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateHandler.sendEmptyMessage(0);
    }

}
