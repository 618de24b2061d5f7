/*
 * Pull-to-refresh handler for the teacher list. Pulling down sets pageCursor to 0, requests
 * teachers and shows loading. Pulling up requests again with the cursor left unchanged.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

/**
 * 老师列表刷新事件
 * 
 */
class TeacherListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	final ActivityTeacherList activity;
	
	TeacherListRefreshListener(ActivityTeacherList tl) {
		this.activity = tl;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The cursor is reset before requestTeachers is called, so that call runs from 0.
		activity.pageCursor = 0L;
		activity.requestTeachers();
		activity.showLoading();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.requestTeachers();
	}
	
}
