package com.lorvador.bemyteacher.activity.other;

import android.widget.GridView;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

class CourseStyleRefreshListener implements PullToRefreshBase.a_2<GridView>
{
	final ActivityCourseStyle activity;
	
	CourseStyleRefreshListener(ActivityCourseStyle activity) {this.activity = activity;}
	
	// pull down: reload from the first page
	@Override
	public void a(PullToRefreshBase<GridView> refreshView)
	{
		if (activity.styleType == 3)
		{
			activity.refreshGridView.d();
			activity.refreshGridView.e();
			activity.adapter.notifyDataSetChanged();
		}
		else
		{
			activity.pageIndex = 0;
			activity.loadData();
		}
	}

	// pull up: load the next page
	@Override
	public void b(PullToRefreshBase<GridView> refreshView)
	{
		if (activity.styleType == 3)
		{
			activity.refreshGridView.d();
			activity.refreshGridView.e();
			activity.adapter.notifyDataSetChanged();
		}
		else
			activity.loadData();
	}
}
