/*
 * Each run posts empty message 0 to the fragment's handler, so the page change happens on the
 * handler's thread rather than the Timer's.
 */
package com.lorvador.bemyteacher.activity.fragment;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
    final IndexFragment home;

    AutoScrollTask(IndexFragment home) {
        this.home = home;
    }

    @Override
    public void run() {
        home.handler.sendEmptyMessage(0);
    }
}
