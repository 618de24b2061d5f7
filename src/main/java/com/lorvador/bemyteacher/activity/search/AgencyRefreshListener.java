package com.lorvador.bemyteacher.activity.search;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class AgencyRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	
	final ActivitySearchAgencyListShow activity;
	
	AgencyRefreshListener( ActivitySearchAgencyListShow activity ) {
		
		this.activity = activity;
	}

	/**
	 * Pull down restarts at offset zero and shows the loading view before loading, so the list is
	 * fetched from the start.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		activity.pageOffset = 0L;
		activity.startLoading();
		
		activity.loadCourses();
	}

	/**
	 * Pull up leaves pageOffset as it is, so the load continues from the held offset.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		activity.loadCourses();
	}
}
