/*
 * Hides the banner laid over the list once the user scrolls further down. It records the last
 * visible row when a touch scroll starts and compares it with the new last visible row when
 * scrolling settles.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.view.View;
import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final IndexFragment home;

    ListScrollListener(IndexFragment home) {
        this.home = home;
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Example: a touch starts with row 5 last visible and settles at row 8; 8 > 5
                // hides the banner for good. Settling at row 3 leaves it as it is.
                if (view.getLastVisiblePosition() > home.lastVisibleIndex) {
                    home.secondBannerLayout
                            .setVisibility(View.GONE);
                    home.secondBannerVisible = false;
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;

            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                home.lastVisibleIndex = view.getLastVisiblePosition();
                break;
        }
    }
}
