/*
 * Draws a vertical picker showing five rows centred on the current item and turns drags and taps
 * into setCurrentItem calls. Rows are twice the 18sp text size tall, and the measured height asks
 * for five rows plus padding. A drag adds to scrollOffset, and each time the offset passes half a
 * row, the item steps by one and a row's height is taken off the offset. onDraw shifts all the
 * text by whatever offset is left. A short tap selects the row under the finger.
 */
package com.lorvador.bemyteacher.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 竖直滚轮：显示当前项及上下各两项，上下拖动换当前项，点击上下的条目则选中它。
 */
public class WheelVerticalView extends AbstractWheel {

	private static final int VISIBLE_ITEMS = 5;

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private final int touchSlop;
	private float downY;
	private float lastY;
	/** 拖动中未满一项的偏移，向下为正 */
	private int scrollOffset;

	public WheelVerticalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(0xFFCCCCCC);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** 条目文字大小 18sp */
	private float getTextSize() {
		return 18 * getResources().getDisplayMetrics().scaledDensity;
	}

	private int getItemHeight() {
		return (int) (getTextSize() * 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// resolveSize uses the wanted height unless the parent's spec limits it. For example, 18sp
		// at scaledDensity 2 is 36 px, rows are 72 px, and five rows need 360 px plus padding.
		int height = resolveSize(getItemHeight() * VISIBLE_ITEMS + getPaddingTop()
				+ getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int itemHeight = getItemHeight();
		// This is the top of the centre row's band; the two lines drawn next frame the selected
		// item.
		float top = (getHeight() - itemHeight) / 2f;
		// 选中项的上下两条线
		canvas.drawLine(0, top, getWidth(), top, linePaint);
		canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		textPaint.setTextSize(getTextSize());
		// Ascent is negative, so subtracting half of (descent + ascent) puts the text's visual
		// middle on the view centre, shifted by the drag offset.
		float baseline = getHeight() / 2f + scrollOffset
				- (textPaint.descent() + textPaint.ascent()) / 2;
		// The range is 3, one more than the two rows shown on each side, so a row sliding in
		// during a drag is already drawn.
		int range = VISIBLE_ITEMS / 2 + 1;
		for (int i = -range; i <= range; i++) {
			CharSequence text = getItemText(currentItem + i);
			if (text != null) {
				textPaint.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
				canvas.drawText(text.toString(), getWidth() / 2f, baseline + i * itemHeight,
						textPaint);
			}
		}
	}

	private CharSequence getItemText(int index) {
		int count = viewAdapter.getItemsCount();
		if (cyclic) {
			// The double modulo maps negative indices into range; for example, with 10 items, -1
			// gives (-1 % 10 + 10) % 10 = 9. On a non-cyclic wheel, an out-of-range index goes to
			// the adapter, which returns null, and that row is skipped.
			index = (index % count + count) % count;
		}
		return viewAdapter.getItemText(index);
	}

	private boolean canMoveTo(int index) {
		// A non-cyclic wheel only allows indices inside the adapter; a cyclic one allows any index
		// once it has at least one item.
		return viewAdapter != null && viewAdapter.getItemsCount() > 0
				&& (cyclic || (index >= 0 && index < viewAdapter.getItemsCount()));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || viewAdapter == null) {
			return false;
		}
		int itemHeight = getItemHeight();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			lastY = downY;
			if (getParent() != null) {
				// Stops parent views, such as scrolling containers, from taking the vertical drag
				// away from the wheel.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			// The offset grows by the finger's movement since the last event; the int cast drops
			// any fraction of a pixel from each event.
			scrollOffset += (int) (event.getY() - lastY);
			lastY = event.getY();
			// 拖过半项就换当前项（向下拖是往前一项）
			while (scrollOffset > itemHeight / 2 && canMoveTo(currentItem - 1)) {
				// For example, with 72 px rows, an offset of 50 passes 36, so the item moves back
				// one and the offset becomes -22. The text stays under the finger.
				scrollOffset -= itemHeight;
				setCurrentItem(currentItem - 1);
			}
			while (scrollOffset < -itemHeight / 2 && canMoveTo(currentItem + 1)) {
				scrollOffset += itemHeight;
				setCurrentItem(currentItem + 1);
			}
			// 到头后不再拖
			if ((scrollOffset > 0 && !canMoveTo(currentItem - 1))
					|| (scrollOffset < 0 && !canMoveTo(currentItem + 1))) {
				// At either end of a non-cyclic list, the leftover offset is dropped, so the list
				// cannot be pulled past its first or last item.
				scrollOffset = 0;
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Only an UP that moved less than the touch slop from its DOWN counts as a tap; a
			// CANCEL only resets.
			if (event.getAction() == MotionEvent.ACTION_UP
					&& Math.abs(event.getY() - downY) < touchSlop) {
				// This gives the tapped row relative to the centre row. For example, with a 360 px
				// view and 72 px rows, Y 300 gives floor((300 - 144) / 72) = 2, and Y 100 gives
				// floor(-0.61) = -1.
				int items = (int) Math.floor((event.getY() - (getHeight() - itemHeight) / 2f)
						/ itemHeight);
				if (items != 0 && canMoveTo(currentItem + items)) {
					setCurrentItem(currentItem + items);
				}
			}
			// Every gesture ends with the wheel snapped to a whole row.
			scrollOffset = 0;
			invalidate();
			return true;
		}
		// Other actions, such as extra pointers, go to the default View handling.
		return super.onTouchEvent(event);
	}
}
