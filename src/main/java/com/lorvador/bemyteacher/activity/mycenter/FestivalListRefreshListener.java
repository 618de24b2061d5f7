package com.lorvador.bemyteacher.activity.mycenter;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class FestivalListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ActivityMyFestivalListShow festivalList;
    
    FestivalListRefreshListener(ActivityMyFestivalListShow festivalList) {
        this.festivalList = festivalList;
    }
    /**
     * This screen pages by startLong. Only startLong is reset to 0; the page size is untouched.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        festivalList.startLong = 0L;
        festivalList.startLoading();
        festivalList.requestActivities();
    }

    /**
     * Pull-up requests from the current startLong.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        festivalList.requestActivities();
    }
}
