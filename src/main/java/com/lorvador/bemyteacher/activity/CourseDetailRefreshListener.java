/*
 * Pull-to-refresh handler for the course detail list where only pulling up does anything: it asks
 * the activity to load more course appraisals, and pulling down is ignored.
 */
package com.lorvador.bemyteacher.activity;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class CourseDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ActivityTCourseDetail activity;

    CourseDetailRefreshListener(ActivityTCourseDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadCourseAppraisals();
    }
}
