/*
 * Restyles the third detail page's title bar when list scrolling stops, depending on whether the
 * first list item is still the top visible one.
 */
package com.lorvador.bemyteacher.activity.agency;

import android.view.View;
import android.widget.AbsListView;

import com.hzganggangparents.R;

/**
 * 活动详情页面滑动监听，滚动停止时根据是否位于顶部切换标题栏样式
 * 
 */
class Detail3ScrollListener implements AbsListView.OnScrollListener {
	
	final ActivityActivityDetail3 activity;
	
	Detail3ScrollListener(ActivityActivityDetail3 a) {
		this.activity = a;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 0 is SCROLL_STATE_IDLE, so the restyle runs once per stop rather than on every scroll
		// step.
		if (scrollState == 0) {
			// At the top, the bar is translucent and the title is hidden. Anywhere else, the bar
			// turns green2, the title shows and the other back icon is used.
			if (view.getFirstVisiblePosition() == 0) {
				activity.titleLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_translusent2));
				activity.titleText.setVisibility(View.GONE);
				activity.backButton.setImageResource(R.drawable.activity_back_ico);
			} else {
				activity.titleLayout.setBackgroundColor(activity.getResources().getColor(R.color.green2));
				activity.titleText.setVisibility(View.VISIBLE);
				activity.backButton.setImageResource(R.drawable.icon_back);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
	
}
