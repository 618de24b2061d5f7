/*
 * Shows a blue indicator one column wide across the frame's full height and slides it between
 * columns with a 300 ms animation. The context must be an Activity, since setupView reads the
 * display width through it, and columnCount is read there during construction.
 */
package com.lorvador.bemyteacher.view.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

public class ViewTitle extends FrameLayout {

	private int columnCount = 4;
	private View indicator;
	private int itemWidth = 0;
	private FrameLayout.LayoutParams indicatorParams;
	private Context context;

	public ViewTitle(Context context) {
		super(context);
		this.context = context;
		setupView();
	}

	public ViewTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupView();
	}

	public ViewTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setupView();
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	private void setupView() {
		indicator = new View(context);
		indicator.setBackgroundColor(Color.BLUE);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		itemWidth = dm.widthPixels / columnCount;
		indicatorParams = new LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
		indicator.setLayoutParams(indicatorParams);
		addView(indicator);
	}

	// 滑动到指定位置
	public void slideTo(int index) {
		// Shifts the target by two columns and wraps: with 4 columns, 0 goes to 2, 1 to 3, 2 to 0
		// and 3 to 1; Java's % keeps the sign, so -3 gives -1.
		index = (index + 2) % columnCount;
		int currentX = indicatorParams.leftMargin;
		// leftMargin records the target so the next call animates from it, e.g. from 0 to 810 px
		// with 270 px columns.
		indicatorParams.leftMargin = index * itemWidth;
		Animation anim = new TranslateAnimation(currentX, indicatorParams.leftMargin, 0, 0);
		anim.setFillAfter(true);
		anim.setDuration(300);
		indicator.startAnimation(anim);

	}

}
