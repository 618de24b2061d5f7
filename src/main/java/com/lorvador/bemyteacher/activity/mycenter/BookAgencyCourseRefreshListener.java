/*
 * Pull handler for the booked agency course list. Pull-down sets offset to 0 and pageSize to 10,
 * calls startLoading and requests courses, while pull-up requests with the current paging fields.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class BookAgencyCourseRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ActivityBookAgencyCourse bookCourse;

    BookAgencyCourseRefreshListener(ActivityBookAgencyCourse bookCourse) {
        this.bookCourse = bookCourse;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        bookCourse.offset = 0L;
        // pageSize is also set back to 10, so a size changed elsewhere does not carry into the
        // reload.
        bookCourse.pageSize = 10L;
        bookCourse.startLoading();
        bookCourse.requestCourses();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        bookCourse.requestCourses();
    }

}
