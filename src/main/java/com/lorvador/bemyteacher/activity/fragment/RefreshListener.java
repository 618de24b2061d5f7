/*
 * Bridges pull-to-refresh gestures to the fragment's reload: pulling down resets cityVersion to
 * zero before refreshData, while pulling up calls refreshData and leaves cityVersion as it is.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{
    final IndexFragment home;

    RefreshListener(IndexFragment home) {
        this.home = home;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        home.cityVersion = 0l;
        home.refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        home.refreshData();
    }
}
