package com.lorvador.bemyteacher.view.table;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvador.bemyteacher.bean.infobean.DateTimeItem;
import com.hzganggangparents.R;

/**
 * A date cell made of a text view that fills the free width and a small arrow that starts hidden.
 * The DateTimeItem passed in is stored as the view's tag and shared with CollapseRunnable and
 * ToggleClickListener. Each size change posts a CollapseRunnable; on its first run it shortens
 * text that wraps and installs toggleListener, so taps switch between the short and full date
 * lists.
 */
public class TeachTitmeTableTextView extends LinearLayout {
	TextView contentView;
	TextView arrowView;
	private final Handler handler = new Handler();

	public TeachTitmeTableTextView(Context context, final DateTimeItem view) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		contentView = new TextView(context);
		arrowView = new TextView(context);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		contentView.setLayoutParams(params);

		contentView.setEllipsize(TextUtils.TruncateAt.END);
		contentView.setMaxLines(Integer.MAX_VALUE);
		setTag(view);

		// A square arrow 22 one-dp units wide, with a 4-unit gap from the text.
		params = new LayoutParams((int) getResources().getDimension(R.dimen.one_dp) * 22, (int) getResources().getDimension(R.dimen.one_dp) * 22);
		params.leftMargin = (int) (4 * getResources().getDimension(R.dimen.one_dp));
		arrowView.setLayoutParams(params);
		arrowView.setBackgroundResource(R.drawable.arrows_right);
		arrowView.setVisibility(GONE);

		addView(contentView);
		addView(arrowView);
	}

	public void setContentPadding(int left, int top, int right, int bottom) {
		contentView.setPadding(left, top, right, bottom);
	}

	public void setContentGravity(int gravity) {
		contentView.setGravity(gravity);
	}

	public void setContentTextColor(int textColor) {
		contentView.setTextColor(textColor);
	}

	public void setContentTextSize(int unit, float size) {
		contentView.setTextSize(unit, size);
	}

	public void setContentText(String text) {
		contentView.setText(text);
	}

	/**
	 * Set true by the first CollapseRunnable run whether or not the text wrapped, so later size
	 * changes never collapse it again.
	 */
	boolean expanded = false;

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Posted instead of run here so the check happens after layout, when the line count
		// reflects the new width.
		handler.post(new CollapseRunnable(this));
	}

	View.OnClickListener toggleListener = new ToggleClickListener(this);
}
