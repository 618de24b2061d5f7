package com.lorvador.bemyteacher.activity.fragment;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class CourseRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final FragmentCourseToActivity courseFragment;

    CourseRefreshListener(FragmentCourseToActivity activity) {
        this.courseFragment = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        // Both pull handlers make only this call, so the two gestures are handled identically here.
        courseFragment.requestReleaseList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        courseFragment.requestReleaseList();
    }
}
