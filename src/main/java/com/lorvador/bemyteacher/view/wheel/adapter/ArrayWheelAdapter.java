package com.lorvador.bemyteacher.view.wheel.adapter;

import android.content.Context;

/**
 * 以字符串数组为数据的滚轮适配器，同时给出条目文字的大小。
 */
public class ArrayWheelAdapter {
	/** 条目文字大小 18sp */
	private static final int TEXT_SIZE_SP = 18;

	private final String[] items;
	private final float textSize;

	public ArrayWheelAdapter(Context context, String[] items) {
		this.items = items;
		this.textSize = TEXT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity;
	}

	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	/** 越界时返回 null */
	public CharSequence getItemText(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		return items[index];
	}

	public float getTextSize() {
		return textSize;
	}
}
