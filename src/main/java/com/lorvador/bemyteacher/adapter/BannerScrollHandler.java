/*
 * Moves the banner pager forward one page per message and wraps to the first page. It skips the
 * move if a page change happened within the last 1800 ms.
 */
package com.lorvador.bemyteacher.adapter;

import android.os.Handler;
import android.os.Message;

class BannerScrollHandler extends Handler {
    final HomePageBannerAdapter adapter;

    BannerScrollHandler(HomePageBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (System.currentTimeMillis() - adapter.lastUserScrollTime >= 1800) {
            int count = adapter.bannerViews.size();
            int index = 0;
            if (count != 0) {
                index = adapter.bannerPager.getCurrentItem();
                index++;
                // With 4 banner views and the pager on page 3, index becomes 4 % 4 = 0; with no
                // views, the page is set to 0.
                index = index % count;
            }
            adapter.bannerPager.setCurrentItem(index);
        }
    }
}
