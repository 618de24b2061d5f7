/*
 * Turns refresh gestures on the evaluation list into page requests. A pull-down resets the
 * fragment's pageOffset to 0 before requestData, so the reply replaces the list; a pull-up asks
 * for the page after the current offset.
 */
package com.lorvador.bemyteacher.activity.info;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class EvaluationRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {

	private final EvaluationFragment fragment;

	EvaluationRefreshListener(final EvaluationFragment fragment) {
		super();
		this.fragment = fragment;
	}

	// 下拉刷新：从头加载
	@Override
	public void onPullDownToRefresh(
			final PullToRefreshBase<ListView> refreshView) {
		fragment.pageOffset = 0L;
		fragment.requestData();
	}

	// 上拉加载更多
	@Override
	public void onPullUpToRefresh(
			final PullToRefreshBase<ListView> refreshView) {
		fragment.requestData();
	}

}
