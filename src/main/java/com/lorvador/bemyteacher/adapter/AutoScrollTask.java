/*
 * Timer task that posts message 0 to the adapter's scroll handler, so paging runs on the handler's
 * thread.
 */
package com.lorvador.bemyteacher.adapter;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
    final HomePageBannerAdapter adapter;

    AutoScrollTask(HomePageBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.scrollHandler.sendEmptyMessage(0);
    }
}
