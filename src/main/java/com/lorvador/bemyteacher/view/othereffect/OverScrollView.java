/*
 * Keeps a ScrollView's first child scrolled so that its top padding sits above the visible area.
 * It posts a ScrollToTopTask after inflation and after the first real sizing. When a release
 * leaves part of that padding visible, it starts the shared Scroller back toward the padding and
 * posts an OverScrollFling.
 */
package com.lorvador.bemyteacher.view.othereffect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * 可以越过顶部下拉的ScrollView：内容的上内边距平时藏在顶部之上，下拉时露出，松手后弹回。
 */
public class OverScrollView extends ScrollView {

	View contentView;
	Scroller scroller;

	public OverScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() > 0) {
			contentView = getChildAt(0);
			// 布局完成后先把上内边距藏起来
			post(new ScrollToTopTask(this));
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// oldh == 0 limits this to the first real size, when the view goes from unmeasured to laid
		// out; later resizes do not repost.
		if (contentView != null && oldh == 0) {
			post(new ScrollToTopTask(this));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = super.onTouchEvent(ev);
		int action = ev.getAction();
		// Checked after super has handled the event, so getScrollY is the release position. For
		// example, padding 120 and scrollY 40 start a scroll of 80 that ends at 120.
		if (contentView != null
				&& (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				&& getScrollY() < contentView.getPaddingTop()) {
			// 松手时上内边距露出了，弹回去
			scroller.startScroll(0, getScrollY(), 0, contentView.getPaddingTop() - getScrollY());
			post(new OverScrollFling(this));
		}
		return handled;
	}
}
