/*
 * Pull handler for the followed agency course list. Pull-down sets offset to 0 and pageSize to 10,
 * calls startLoading and requests courses, while pull-up requests with the current paging fields.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class ConcernedAgencyCourseRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ActivityConcernedAgencyCourse concernedCourse;
    
    ConcernedAgencyCourseRefreshListener(ActivityConcernedAgencyCourse concernedCourse) {
        this.concernedCourse = concernedCourse;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        concernedCourse.offset = 0L;
        // pageSize is restored to 10 together with the offset, so the reload always asks for a
        // first page of that size.
        concernedCourse.pageSize = 10L;
        concernedCourse.startLoading();
        concernedCourse.requestCourses();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        concernedCourse.requestCourses();
    }

}
