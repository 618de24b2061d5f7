/*
 * Sets a ListView's height to the sum of its items' heights plus the dividers between them, so
 * that every row shows when the list sits inside a scrolling parent.
 */
package com.lorvador.bemyteacher.common.util;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView工具类
 */
public class ListViewUtils {

	/**
	 * 按所有列表项的高度设置ListView的高度（ListView嵌在可滚动的布局中时使用）
	 */
	public static void resizeListView(Context context, ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// A new view is made for each position without reuse and measured with no limit, so
			// its natural height is counted.
			View item = adapter.getView(i, null, listView);
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			totalHeight += item.getMeasuredHeight();
		}
		android.view.ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers only sit between rows: three items of 50 px with 1 px dividers give 152. With
		// no items this adds minus one divider.
		params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
