package com.lorvador.bemyteacher.view.swiplistview;

import android.view.View;

import java.util.ArrayList;

/**
 * SwipeListView 的回调，子类按需覆盖。view 是条目的前视图（或后视图），position 是条目在适配器中的位置。
 */
public class SwipeListListener {

	/** 条目被滑开 */
	public void onItemOpened(View view, int position) {
	}

	/** 点击条目的前视图 */
	public void onClickFrontView(View view, int position) {
	}

	/** 点击条目的后视图 */
	public void onClickBackView(View view, int position) {
	}

	/** 条目被移除，位置从大到小排列 */
	public void onDismiss(ArrayList<Integer> reverseSortedPositions) {
	}
}
