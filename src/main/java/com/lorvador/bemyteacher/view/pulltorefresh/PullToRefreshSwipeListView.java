package com.lorvador.bemyteacher.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.lorvador.bemyteacher.view.swiplistview.SwipeListView;

/**
 * 可刷新的View是 SwipeListView（条目可侧滑）的下拉刷新列表。
 */
public class PullToRefreshSwipeListView extends PullToRefreshListView {

	public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new SwipeListView(context);
	}
}
