/*
 * Refresh handler for the teaching track list. Pull-down sets pageOffset to 0 before loadData,
 * while pull-up calls loadData with the current offset, and neither calls startLoading.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class TeachDailyListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final PActivityTeachDailyList teachDailyList;
    
    TeachDailyListRefreshListener(PActivityTeachDailyList teachDailyList) {
        this.teachDailyList = teachDailyList;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only the offset is reset, so pageSize keeps whatever value the activity holds.
        teachDailyList.pageOffset = 0L;
        teachDailyList.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        teachDailyList.loadData();
    }

}
