/*
 * Connects the list's pull gestures to the activity's paging state.
 */
package com.lorvador.bemyteacher.activity.info;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{
	
	final ActivityEvaluationList activity;
	
	PullRefreshListener(ActivityEvaluationList a){
		activity = a;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down resets the running count, so the reload replaces the list starting from the
		// first page, with loading shown.
		activity.lastId = 0l;
		activity.startLoading();
		activity.loadEvaluations();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up requests the next page after the lastId items already loaded.
		activity.loadEvaluations();
	}

}
