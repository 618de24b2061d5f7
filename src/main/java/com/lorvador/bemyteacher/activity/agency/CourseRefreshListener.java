/*
 * Loads more evaluations on pull-up through the introduction screen's loadEvaluates. Pull-down has
 * an empty body.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class CourseRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final ActivityCourseIntroduction activity;
	
	CourseRefreshListener(ActivityCourseIntroduction activity) {
		this.activity = activity;
	}

	/**
	 * Pull-down triggers no reload at all.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Each pull-to-refresh reloads the evaluations.
		activity.loadEvaluates();
	}
}
