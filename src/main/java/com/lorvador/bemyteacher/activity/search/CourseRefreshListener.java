/*
 * Pull-to-refresh handler for ActivitySearchAgencyCourse. Pulling down sets pageOffset to zero,
 * calls startLoading and then loadCourses. Pulling up calls loadCourses and leaves the offset
 * unchanged.
 */
package com.lorvador.bemyteacher.activity.search;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class CourseRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    CourseRefreshListener(ActivitySearchAgencyCourse activity) { course = activity; }

    final ActivitySearchAgencyCourse course;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        course.pageOffset = 0L;
        course.startLoading();
        course.loadCourses();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        course.loadCourses();
    }
}
