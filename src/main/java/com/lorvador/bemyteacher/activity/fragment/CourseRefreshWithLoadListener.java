package com.lorvador.bemyteacher.activity.fragment;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class CourseRefreshWithLoadListener implements PullToRefreshBase.a_2<ListView> {
    final ParentCourseListFragment courseFragment;

    CourseRefreshWithLoadListener(ParentCourseListFragment courseFragment) {
        this.courseFragment = courseFragment;
    }

    @Override
    public void a(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // Only a() reloads the data source before refreshData(); b() refreshes on top of the data
        // already loaded.
        courseFragment.dataSource.reload();
        courseFragment.refreshData();
    }

    @Override
    public void b(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        courseFragment.refreshData();
    }
}
