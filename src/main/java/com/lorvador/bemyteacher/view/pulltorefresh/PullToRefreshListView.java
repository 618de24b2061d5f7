package com.lorvador.bemyteacher.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新的ListView。开启滚动加载后，列表底部多一个footer，滑到底部时自动加载，
 * 加载中显示“正在加载...”，没有更多数据时显示 setNoMoreDataText 设置的文字。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	/** 滚动加载的footer */
	private LinearLayout loadMoreLayout;
	private TextView loadMoreText;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context);
	}

	public void setNoMoreDataText(String noMoreDataText) {
		this.noMoreDataText = noMoreDataText;
		updateFooter();
	}

	@Override
	public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
		super.setScrollLoadEnabled(scrollLoadEnabled);
		if (scrollLoadEnabled && loadMoreLayout == null) {
			int padding = (int) (12 * getResources().getDisplayMetrics().density);
			loadMoreText = new TextView(getContext());
			loadMoreText.setGravity(Gravity.CENTER);
			loadMoreText.setPadding(0, padding, 0, padding);
			loadMoreLayout = new LinearLayout(getContext());
			loadMoreLayout.addView(loadMoreText, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			getRefreshableView().addFooterView(loadMoreLayout, null, false);
		} else if (!scrollLoadEnabled && loadMoreLayout != null) {
			getRefreshableView().removeFooterView(loadMoreLayout);
			loadMoreLayout = null;
			loadMoreText = null;
		}
		updateFooter();
	}

	@Override
	void updateFooter() {
		super.updateFooter();
		if (loadMoreText == null) {
			return;
		}
		if (pullUpState == STATE_REFRESHING) {
			loadMoreText.setText("正在加载...");
			loadMoreText.setVisibility(View.VISIBLE);
		} else if (!hasMoreData) {
			loadMoreText.setText(noMoreDataText);
			loadMoreText.setVisibility(View.VISIBLE);
		} else {
			loadMoreText.setVisibility(View.GONE);
		}
	}

	/** 滚动加载的提示在列表自己的footer里，不露出底部提示 */
	@Override
	void showFooter() {
	}
}
