/*
 * Reacts only when the product detail list stops scrolling. It asks for more data if the last row
 * is visible, and switches the title bar between two looks depending on whether the first row is
 * in view. Nothing happens during the scroll itself.
 */
package com.lorvador.bemyteacher.activity;

import android.view.View;
import android.widget.AbsListView;

import com.hzganggangparents.R;

class ProductDetail3ScrollListener implements AbsListView.OnScrollListener {
    final ActivityTProductDetail3 activity;

    ProductDetail3ScrollListener(ActivityTProductDetail3 activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            // 判断滚动到底部
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                activity.onLoadComplete();
            }
            // At the top, the bar is translucent with the title hidden; once the first row scrolls
            // away, the bar turns green2 and the title shows.
            if (view.getFirstVisiblePosition() == 0) {
                activity.titleLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_translusent2));
                activity.titleText.setVisibility(View.GONE);
                activity.collectView.setEmptyBackground(false);
            } else {
                activity.titleLayout.setBackgroundColor(activity.getResources().getColor(R.color.green2));
                activity.titleText.setVisibility(View.VISIBLE);
                activity.collectView.setEmptyBackground(true);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
