/*
 * Advances the banner laid over the list by one page per message, wrapping from the last page to
 * the first, unless lastAutoScrollTime (set on each page change and timer restart) is under 1800
 * ms old. Example: with 4 pages, page 3 goes to (3+1)%4 = 0.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
    final IndexFragment home;

    AutoScrollHandler(IndexFragment home) {
        this.home = home;
    }

    @Override
    public void handleMessage(Message msg) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - home.lastAutoScrollTime < 1800) {
            return;
        }
        int itemCount = home.secondImages.size();
        if (itemCount != 0) {
            itemCount = (home.secondPager.getCurrentItem()
                    + 1) % itemCount;
        }
        home.secondPager
                .setCurrentItem(itemCount);
    }
}
