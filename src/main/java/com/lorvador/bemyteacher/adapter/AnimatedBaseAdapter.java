/*
 * Abstract list adapter that slides a row in from the right only when its position is past the
 * furthest position already animated, so scrolling back up shows rows without replaying the
 * animation.
 */
package com.lorvador.bemyteacher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import com.hzganggangparents.R;

public abstract class AnimatedBaseAdapter extends BaseAdapter{
	/**
	 * Highest position that has received the slide-in animation; rows at or below it have their
	 * animation cleared.
	 */
	private int lastAnimatedPosition = 0;
	private int lastCount = 0;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(position > lastAnimatedPosition) {
			convertView.setAnimation(AnimationUtils.loadAnimation(convertView.getContext(), R.anim.slide_right_in));
			lastAnimatedPosition = position;
		} else {
			convertView.clearAnimation();
		}
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();
		// The mark resets to 0 when a refresh leaves the count unchanged or the count is exactly
		// 10. For example, growing from 20 to 30 items keeps the mark, so only rows past it
		// animate.
		if(lastCount == getCount() || getCount()==10)
			lastAnimatedPosition = 0;
		lastCount = getCount();
	}
}
