/*
 * Handles pull gestures for the teaching-management list: pulling down reloads from the start,
 * while pulling up loads more from the activity's current offset.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class PActivityTeachManageRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final PActivityTeachManage activity;

	PActivityTeachManageRefreshListener(PActivityTeachManage activity) {
		this.activity = activity;
	}

	// 下拉刷新：从头加载
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Reset before loadData so the request starts at offset zero.
		activity.pageOffset = 0L;
		activity.startLoading();

		activity.loadData();
	}

	// 上拉加载更多
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadData();
	}

}
