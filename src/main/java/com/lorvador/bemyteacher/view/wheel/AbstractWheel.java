/*
 * Holds the state shared by wheel views: the adapter, the selected index, whether the list wraps,
 * and the change listeners. Subclasses read these package-visible fields to draw and to handle
 * touches, and move the selection through setCurrentItem. That method checks or wraps the index
 * and tells the listeners only on a real change.
 */
package com.lorvador.bemyteacher.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lorvador.bemyteacher.view.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮的基类：数据、当前项、是否循环和当前项改变的监听。换适配器时当前项不变。
 */
public abstract class AbstractWheel extends View {

	ArrayWheelAdapter viewAdapter;
	int currentItem = 0;
	boolean cyclic = false;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public AbstractWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewAdapter(ArrayWheelAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 设置当前项。越界时循环滚轮取模，否则忽略；当前项变了才通知监听。
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		int itemCount = viewAdapter.getItemsCount();
		if (index < 0 || index >= itemCount) {
			if (!cyclic) {
				return;
			}
			while (index < 0) {
				// For example, with 5 items, -7 becomes -2 and then 3, while 12 becomes 2 through
				// the modulo below.
				index += itemCount;
			}
			index %= itemCount;
		}
		if (index != currentItem) {
			int oldValue = currentItem;
			currentItem = index;
			// Listeners are called in the order they were added, after currentItem already holds
			// the new index.
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onWheelChanged(this, oldValue, currentItem);
			}
			invalidate();
		}
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}
}
