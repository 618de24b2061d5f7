/*
 * Draws 27 index letters, A to Z then #, each centred in an equal band of the view's height, and
 * turns touches into letter choices. A press or drag maps the touch Y to a band. When the band
 * changes, the listener gets that letter, the optional dialog TextView shows it, and choose is set
 * so onDraw paints it highlighted. Lifting or cancelling clears choose and hides the dialog.
 */
package com.lorvador.bemyteacher.view.table;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的字母索引条。手指按住或滑过某个字母时回调该字母，并在提示框里放大显示，松手后隐藏提示框。
 */
public class SideBar extends View {

	/** 触摸字母改变的监听 */
	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
			"Z", "#" };

	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
	/** 当前按住的字母，-1 为没有 */
	private int choose = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private TextView dialogText;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	/** 放大显示当前字母的提示框 */
	public void setTextView(TextView dialogText) {
		this.dialogText = dialogText;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.onTouchingLetterChangedListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Every letter gets an equal band, so a 540 px tall view gives bands of 20 px each.
		float singleHeight = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
			float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
			// y is the text baseline at the bottom of band i, so letter 0 is drawn within 0 to
			// singleHeight.
			float y = singleHeight * i + singleHeight;
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// This uses the same band mapping as onDraw. For example, Y 250 on a 540 px view gives 250
		// / 540 * 27 = 12.5, which truncates to 12, the letter M.
		int letter = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			choose = -1;
			if (dialogText != null) {
				dialogText.setVisibility(View.INVISIBLE);
			}
			invalidate();
			break;
		default:
			// Only a new band inside the array fires. Further moves within the same band do
			// nothing, and a Y that maps past the last band is ignored.
			if (letter != choose && letter >= 0 && letter < LETTERS.length) {
				if (onTouchingLetterChangedListener != null) {
					onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[letter]);
				}
				if (dialogText != null) {
					dialogText.setText(LETTERS[letter]);
					dialogText.setVisibility(View.VISIBLE);
				}
				choose = letter;
				invalidate();
			}
			break;
		}
		// Returning true without calling super consumes every event here, so View's own touch
		// handling never runs for this view.
		return true;
	}
}
