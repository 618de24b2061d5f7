package com.lorvador.bemyteacher.activity.agency;

import android.view.View;
import android.widget.AbsListView;

import com.hzganggangparents.R;

/**
 * Switches the title bar between its top-of-list and scrolled looks, but only once scrolling
 * stops.
 */
class AgencyDetailScrollListener implements AbsListView.OnScrollListener {
	final ActivityAgencyDetail2 activity;
	
	AgencyDetailScrollListener(ActivityAgencyDetail2 activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
	                     int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) { // 停止滚动
			int counter = view.getFirstVisiblePosition();
			if (counter == 0) {// 列表位于顶部
				activity.titleLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_translusent2));
				// The title text is hidden while the list sits at the top.
				activity.titleText.setVisibility(View.GONE);
				activity.collectView.setEmptyBackground(false);
			} else {
				activity.titleLayout.setBackgroundColor(activity.getResources().getColor(R.color.green2));
				// The title shows once the first item has scrolled away.
				activity.titleText.setVisibility(View.VISIBLE);
				activity.collectView.setEmptyBackground(true);
			}
		}
	}
}
