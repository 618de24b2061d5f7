/*
 * Handles pull-to-refresh on the course-style grid: when styleType is 3, either pull only closes
 * both refresh indicators and redraws the adapter, otherwise it asks the activity to load data, a
 * pull-down first resetting pageIndex to 0 so loading restarts from the first page.
 */
package com.lorvador.bemyteacher.activity.other;

import android.widget.GridView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class CourseStyleRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView>
{
	final ActivityCourseStyle activity;
	
	CourseStyleRefreshListener(ActivityCourseStyle activity) {this.activity = activity;}
	
	// pull down: reload from the first page
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView)
	{
		// Style 3 fetches nothing here, so both indicators are closed to end whichever refresh was
		// started.
		if (activity.styleType == 3)
		{
			activity.refreshGridView.onPullDownRefreshComplete();
			activity.refreshGridView.onPullUpRefreshComplete();
			activity.adapter.notifyDataSetChanged();
		}
		else
		{
			activity.pageIndex = 0L;
			activity.loadData();
		}
	}

	// pull up: load the next page
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView)
	{
		if (activity.styleType == 3)
		{
			activity.refreshGridView.onPullDownRefreshComplete();
			activity.refreshGridView.onPullUpRefreshComplete();
			activity.adapter.notifyDataSetChanged();
		}
		else
			activity.loadData();
	}
}
