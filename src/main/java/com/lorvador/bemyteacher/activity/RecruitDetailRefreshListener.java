/*
 * Pull-to-refresh listener for the recruitment detail list in which only pulling up does work, by
 * calling requestList on the activity.
 */
package com.lorvador.bemyteacher.activity;

import android.widget.ListView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class RecruitDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final ActivityRecruitmentDetail detail;

	RecruitDetailRefreshListener(ActivityRecruitmentDetail recruitmentDetail) {
		detail = recruitmentDetail;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		detail.requestList();
	}
}
