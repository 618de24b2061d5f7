/*
 * Pull handler for the followed agency list. Pull-down rewinds offset to 0, sets pageSize to 10,
 * calls startLoading and requests agencies, while pull-up requests from the current offset.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class ConcernedAgencyRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ActivityConcernedAgency concernedAgency;
    
    ConcernedAgencyRefreshListener(ActivityConcernedAgency concernedAgency) {
        this.concernedAgency = concernedAgency;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        concernedAgency.offset = 0L;
        // Both paging fields are set before requestAgencies, which is called last so it sees the
        // reset values.
        concernedAgency.pageSize = 10L;
        concernedAgency.startLoading();
        concernedAgency.requestAgencies();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        concernedAgency.requestAgencies();
    }

}
