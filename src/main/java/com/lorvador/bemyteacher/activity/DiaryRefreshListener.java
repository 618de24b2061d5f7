/*
 * Pull-to-refresh handler for the diary list of ActivityTeachManager. Pulling down resets
 * pageOffset to zero, calls stopLoading and then loadDiaries. Pulling up calls loadDiaries and
 * leaves the offset as it is.
 */
package com.lorvador.bemyteacher.activity;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class DiaryRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ActivityTeachManager activity;

    DiaryRefreshListener(ActivityTeachManager activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageOffset = 0L;
        activity.stopLoading();
        activity.loadDiaries();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadDiaries();
    }
}
