/*
 * Builds a small toggle from an icon view and a text label, centred on a rounded background.
 * setCollected swaps the icon, caption and colour together and records the state that isCollected
 * reports. init creates both children and applies the uncollected look before adding them.
 */
package com.lorvador.bemyteacher.view.usesimplify;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hzganggangparents.R;

public class CollectView extends LinearLayout {

	/**
	 * Index 0 is the uncollected look and index 1 the collected one; textColors uses the same
	 * indexing.
	 */
	private final int[] iconResIds = new int[] { R.drawable.favorite_ico,
			R.drawable.favorited_ico };
	private final int[] textColors = new int[] { Color.WHITE, Color.WHITE };

	private TextView iconView;
	private TextView labelView;
	private boolean collected = false;

	public CollectView(Context context) {
		super(context);

		init();
	}

	public CollectView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public CollectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);

		init();
	}

	private void init() {
		setGravity(Gravity.CENTER);
		setBackgroundResource(R.drawable.bg_translusent_fillet);

		iconView = new TextView(getContext());
		labelView = new TextView(getContext());

		// setCollected touches iconView and labelView, so this call must stay after both are
		// created.
		setCollected(false);

		addView(iconView);
		addView(labelView);
	}

	public void setEmptyBackground(boolean isEmpty) {
		if (isEmpty)
			setBackgroundResource(R.drawable.image_none);
		else
			setBackgroundResource(R.drawable.bg_translusent_fillet);
	}

	public void setCollected(boolean collected) {
		if (collected) {
			this.collected = true;
			iconView.setBackgroundResource(iconResIds[1]);
			labelView.setText("取消");
			labelView.setTextColor(textColors[1]);
		} else {
			this.collected = false;
			iconView.setBackgroundResource(iconResIds[0]);
			labelView.setText("关注");
			labelView.setTextColor(textColors[0]);
		}
	}

	public boolean isCollected() {
		return collected;
	}

}
