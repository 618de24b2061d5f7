/*
 * Routes pull-to-refresh in both directions on the evaluation list to the activity's
 * onLoadComplete.
 */
package com.lorvador.bemyteacher.activity;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class EvaluationRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ActivityTProductEvaluationList activity;

    EvaluationRefreshListener(ActivityTProductEvaluationList activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling down resets pageOffset to 0 before loading, so the list restarts from the first
        // page; pulling up keeps the offset and continues from there.
        activity.pageOffset = 0L;
        activity.onLoadComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.onLoadComplete();
    }
}
