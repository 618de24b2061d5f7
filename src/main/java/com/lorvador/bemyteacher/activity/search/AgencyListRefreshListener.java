package com.lorvador.bemyteacher.activity.search;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class AgencyListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	
	final ActivitySearchAgencyListShow activity;
	
	AgencyListRefreshListener( ActivitySearchAgencyListShow activity ) {
		
		this.activity = activity;
	}

	/**
	 * Pull down restarts at offset zero and resets paging before loading, so the list is fetched
	 * from the start.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		activity.pageOffset = 0;
		activity.resetPage();
		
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
