package com.lorvador.bemyteacher.activity.search;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class TeacherCourseRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	
	final ActivitySearchTeacherCouse couse;
	
	TeacherCourseRefreshListener( ActivitySearchTeacherCouse couse ) {
		
		this.couse = couse;
	}

	/**
	 * Pull down resets offset and paging before loading, so the list restarts from the beginning.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		couse.offset = 0;
		couse.resetPage();
		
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
