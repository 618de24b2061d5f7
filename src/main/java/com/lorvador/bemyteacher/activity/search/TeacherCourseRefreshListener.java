package com.lorvador.bemyteacher.activity.search;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class TeacherCourseRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	
	final ActivitySearchTeacherCouse couse;
	
	TeacherCourseRefreshListener( ActivitySearchTeacherCouse couse ) {
		
		this.couse = couse;
	}

	/**
	 * Pull down resets offset and shows the loading view before loading, so the list restarts
	 * from the beginning.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		couse.offset = 0L;
		couse.startLoading();
		
		couse.loadCourses();
	}

	/**
	 * Pull up keeps offset unchanged, so loading continues from it.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		couse.loadCourses();
	}
}
