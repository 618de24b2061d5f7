/*
 * Serves a String array to the wheels. A null array counts as empty, and an out-of-range index
 * returns null instead of throwing. The Context argument is not stored.
 */
package com.lorvador.bemyteacher.view.wheel.adapter;

import android.content.Context;

/**
 * 以字符串数组为数据的滚轮适配器。
 */
public class ArrayWheelAdapter {

	/**
	 * The caller's array is kept by reference, so later changes to its elements show up in the
	 * wheel.
	 */
	private final String[] items;

	public ArrayWheelAdapter(Context context, String[] items) {
		this.items = items;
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
}
