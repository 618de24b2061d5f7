/*
 * Supplies the rows of a condition sub-list, each a freshly inflated sereach_child_item view
 * showing one string. For the "organization" and "tutor" types, a two-character school-stage
 * prefix is dropped from the shown text, while the full string stays as the row's tag. The
 * centered flag chooses between centered text on white and left-padded text on the background
 * colour. setAnimated turns on a staggered slide-in. Here checkedStates is set only by setItems
 * and setCheckedStates.
 */
package com.lorvador.bemyteacher.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.hzganggangparents.R;

import java.util.ArrayList;

/**
 * @description 条件的子列表的Adapter
 */

public class ConditionListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> items;
	private String type;
	private LayoutInflater inflater;
	private boolean[] checkedStates;
	/**
	 * 文字内容是否中间显示
	 */
	private boolean centered = false;
	private int padding = 0;

	public ConditionListAdapter(Context context, ArrayList<String> items,
			String type, boolean centered) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		this.type = type;
		// 20 dp converted to pixels, used as the left padding of non-centered rows.
		padding = CommonUtils.dipToPx(context, 20);
		this.centered = centered;
	}

	public void setItems(ArrayList<String> items) {
		// Copies into the list held since the constructor instead of replacing it, so the caller's
		// original list changes too, and the old checked states are discarded.
		this.items.clear();
		this.items.addAll(items);
		this.checkedStates = new boolean[items.size()];
		for (int i = 0; i < items.size(); i++) {
			checkedStates[i] = false;
		}
	}

	/**
	 * Item布局容器
	 */
	private ConditionViewHolder holder = null;

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public boolean[] getCheckedStates() {
		// Null until setItems or setCheckedStates has been called.
		return checkedStates;
	}

	public void setCheckedStates(boolean[] checkedStates) {
		this.checkedStates = checkedStates;
	}

	private long animStartTime = 0;
	private boolean animated = false;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new view is inflated on every call and convertView is ignored, so no state carries
		// over between rows.
		convertView = inflater.inflate(R.layout.sereach_child_item, null);

		if (animated) {
			// Because every call inflates a new view, each bind of row 0 restarts the 1-second
			// window.
			if (position == 0) {
				animStartTime = System.currentTimeMillis();
			}
			// 列表首次显示的1秒内，每项依次延迟滑入
			if (1000L > System.currentTimeMillis()
					- animStartTime) {
				Animation animation = AnimationUtils.loadAnimation(context,
						R.anim.slide_right_in);
				// 200 ms per position, e.g. position 2 starts after 400 ms.
				animation
						.setStartOffset(position
								* 200);
				convertView.startAnimation(animation);
			}
		}

		TextView label = (TextView) convertView
				.findViewById(R.id.condition_tv_child);
		View lineBg = convertView.findViewById(R.id.line_bg);
		String item = null;
		try {
			item = items.get(position);
			convertView.setTag(item);
			// 去掉学段前缀，只显示科目
			if ("organization".equals(type)) {
				if (item.startsWith("小学")
						|| item.startsWith("初中")
						|| item.startsWith("高中")) {
					// E.g. "小学数学" becomes "数学".
					item = item.substring(2);
				}
				// Checked after the prefix step; this exact label loses its first two characters
				// and shows "特色班".
				if ("幼儿特色班".equals(item)) {
					item = item.substring(2);
				}
			}
			if ("tutor".equals(type)) {
				if (item.startsWith("小学")
						|| item.startsWith("初中")
						|| item.startsWith("高中")) {
					item = item.substring(2);
				}
			}
		} catch (Exception e) {
		}
		label.setText(item);
		try {
			if (centered) {
				label.setBackgroundResource(R.color.white);
				label.setGravity(Gravity.CENTER);
				convertView.setBackgroundResource(R.color.white);
			} else {
				label.setBackgroundResource(R.color.color_background);
				label.setGravity(Gravity.CENTER_VERTICAL);
				label.setPadding(padding, 0, 0, 0);
			}
		} catch (Exception e) {
		}
		return convertView;
	}

	private class ConditionViewHolder {
		private TextView label;
	}

	public void setAnimated(boolean animated) {
		this.animated = animated;
	}
}
