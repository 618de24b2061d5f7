/*
 * Pull-to-refresh handler for ActivityFestivalListShow. Pulling down sets pageIndex to zero, calls
 * showLoading and then loadActivities. Pulling up calls loadActivities and leaves pageIndex
 * unchanged.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

/**
 * 节假日列表刷新监听
 * 
 */
class FestivalRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	final ActivityFestivalListShow activity;
	
	FestivalRefreshListener(ActivityFestivalListShow a) {
		this.activity = a;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The reset must come before loadActivities so that the reload starts from the first page.
		activity.pageIndex = 0L;
		activity.showLoading();
		activity.loadActivities();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadActivities();
	}
	
}
