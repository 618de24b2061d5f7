package com.lorvador.bemyteacher.activity.search;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class TeacherListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	
	
	final ActivitySearchTeacherListShow show;
	
	TeacherListRefreshListener( ActivitySearchTeacherListShow show ) {
		
		this.show = show;
	}

	/**
	 * Pull down starts over at offset zero and shows the loading view before fetching teachers.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		show.offset = 0L;
		
		show.startLoading();
		show.loadTeachers();
	}

	/**
	 * Pull up keeps the offset, so the teacher list continues from it.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
		show.loadTeachers();
	}
}
