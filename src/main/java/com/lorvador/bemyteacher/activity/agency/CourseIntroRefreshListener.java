package com.lorvador.bemyteacher.activity.agency;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class CourseIntroRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final ActivityCourseIntroduction activity;
	
	CourseIntroRefreshListener(ActivityCourseIntroduction activity) {
		this.activity = activity;
	}

	@Override
	public void onPullStart(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onRefreshRequested(PullToRefreshBase<ListView> refreshView) {
		// Each pull-to-refresh reloads the evaluations.
		activity.loadEvaluates();
	}
}
