/*
 * Pull-to-refresh listener for ParentCourseListFragment. Both gestures end in refreshData(), and a
 * pull down first asks the fragment's dataSource for the job offers list. The listener only holds
 * the fragment and keeps no state of its own.
 */
package com.lorvador.bemyteacher.activity.fragment;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class CourseRefreshWithLoadListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ParentCourseListFragment courseFragment;

    CourseRefreshWithLoadListener(ParentCourseListFragment courseFragment) {
        this.courseFragment = courseFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // Only onPullDownToRefresh() reloads the data source before refreshData();
        // onPullUpToRefresh() refreshes on top of the data already loaded.
        courseFragment.dataSource.requestViewJobOffersList();
        courseFragment.refreshData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        courseFragment.refreshData();
    }
}
