package com.lorvador.bemyteacher.view.quickreurn;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.lorvador.bemyteacher.view.pulltorefresh.PullToRefreshBase;

/**
 * Quick Return：手指上推列表时顶部栏跟着收起（上边距变负，列表随之变高），下拉时顶部栏重新露出。
 * snap 为 true 时，松手后顶部栏要么全露出、要么全收起。
 */
public class QuickReturnHelper {

	private final View header;
	private final boolean snap;
	private final int touchSlop;
	private float lastY;
	private boolean tracking;

	public QuickReturnHelper(Activity activity, View root, int headerId, int listId) {
		this(activity, root, headerId, listId, false);
	}

	public QuickReturnHelper(Activity activity, View root, int headerId, int listId,
			boolean snap) {
		this.header = root.findViewById(headerId);
		this.snap = snap;
		this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
		View list = root.findViewById(listId);
		// 下拉刷新控件里真正滚动的是它的列表
		if (list instanceof PullToRefreshBase) {
			list = ((PullToRefreshBase<?>) list).getRefreshableView();
		}
		if (header != null && list != null
				&& header.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			list.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					onListTouch(event);
					return false;
				}
			});
		}
	}

	private void onListTouch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getRawY();
			tracking = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = event.getRawY() - lastY;
			if (!tracking && Math.abs(deltaY) < touchSlop) {
				break;
			}
			tracking = true;
			lastY = event.getRawY();
			setHiddenHeight(getHiddenHeight() - (int) deltaY);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (snap) {
				int hidden = getHiddenHeight();
				setHiddenHeight(hidden > header.getHeight() / 2 ? header.getHeight() : 0);
			}
			tracking = false;
			break;
		}
	}

	/** 顶部栏收起的高度 */
	private int getHiddenHeight() {
		return -((ViewGroup.MarginLayoutParams) header.getLayoutParams()).topMargin;
	}

	private void setHiddenHeight(int hidden) {
		hidden = Math.max(0, Math.min(header.getHeight(), hidden));
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) header
				.getLayoutParams();
		if (params.topMargin != -hidden) {
			params.topMargin = -hidden;
			header.setLayoutParams(params);
		}
	}
}
