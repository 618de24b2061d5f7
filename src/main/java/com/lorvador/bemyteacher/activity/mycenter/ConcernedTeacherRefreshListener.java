/*
 * Pull handler for the followed teacher list. Pull-down sets offset to 0 and pageSize to 10, calls
 * startLoading and requests teachers, while pull-up requests with the current offset and size.
 */
package com.lorvador.bemyteacher.activity.mycenter;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class ConcernedTeacherRefreshListener  implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ActivityConcernedTeacher concernedTeacher;
    
    ConcernedTeacherRefreshListener(ActivityConcernedTeacher concernedTeacher) {
        this.concernedTeacher = concernedTeacher;
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        concernedTeacher.offset = 0L;
        // The reset comes before requestTeachers, so the reload starts from the first page of 10.
        concernedTeacher.pageSize = 10L;
        concernedTeacher.startLoading();
        concernedTeacher.requestTeachers();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        concernedTeacher.requestTeachers();
    }
}
