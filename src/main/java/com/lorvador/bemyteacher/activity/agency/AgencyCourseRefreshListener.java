/*
 * Pull-to-refresh handler for the course list. Pulling down sets pageNum to 0, requests courses
 * and shows loading. Pulling up requests again and leaves pageNum as it is.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

/**
 * 课程列表刷新监听
 * 
 */
class AgencyCourseRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	final ActivityAgencyCourse course;
	
	AgencyCourseRefreshListener(ActivityAgencyCourse c) {
		this.course = c;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// pageNum is reset before requestCourses is called, so that call runs with page 0.
		course.pageNum = 0;
		course.requestCourses();
		
		course.showLoading();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		course.requestCourses();
	}
	
}
