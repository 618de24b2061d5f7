/*
 * Drives paging of the agency list from pull gestures. Pull-down rewinds pageOffset to 0, calls
 * startLoading and requests again, while pull-up requests from the current offset.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class AgencyListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ActivityAgencyList agencyList;
    
    AgencyListRefreshListener(ActivityAgencyList agencyList) {
        this.agencyList = agencyList;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reset before the request so the reload starts from the first page.
        agencyList.pageOffset = 0L;
        agencyList.startLoading();
        agencyList.requestAgencyList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Nothing is reset here, so the request continues from whatever pageOffset the list
        // activity holds.
        agencyList.requestAgencyList();
    }
    
}
