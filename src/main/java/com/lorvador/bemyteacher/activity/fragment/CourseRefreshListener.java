package com.lorvador.bemyteacher.activity.fragment;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class CourseRefreshListener implements PullToRefreshBase.a_2<ListView> {
    final FragmentCourseToActivity courseFragment;

    CourseRefreshListener(FragmentCourseToActivity activity) {
        this.courseFragment = activity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // Both a() and b() make only this call, so the two gestures are handled identically here.
        courseFragment.isNetworkUnavailable();
    }

    @Override
    public void b(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        courseFragment.isNetworkUnavailable();
    }
}
