/*
 * Shows a row of five equal-weight image views that display a rating in half-star steps, stored as
 * halfStars (twice the rating). The constructors build the five images once and draw the initial
 * rating. Every setter and accepted touch recomputes halfStars and redraws the images; touches are
 * ignored until setTouchable(true) is called.
 */
package com.lorvador.bemyteacher.view.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hzganggangparents.R;

/**
 * 五角星评分条
 * 
 */
public class StarBar extends LinearLayout
{
	private Context context;
	private final int[] starDrawables =
	{ R.drawable.star1, R.drawable.star2, R.drawable.star3 };
	private ImageView[] starViews; // 5个星星控件
	/**
	 * Starts at 5, which is two and a half stars.
	 */
	private int halfStars = 5; // 以半颗星为单位的评分
	private boolean touchable = false;

	public StarBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		this.buildStars();
	}

	public StarBar(Context context)
	{
		super(context);
		this.context = context;
		this.buildStars();
	}

	public StarBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs);
		this.context = context;
		this.buildStars();
	}

	private void buildStars()
	{
		starViews = new ImageView[5];
		LayoutParams starParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		starParam.weight = 1;
		ImageView view;
		for (int i = 0; i < starViews.length; i++)
		{
			view = new ImageView(context);
			view.setLayoutParams(starParam);
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			this.addView(view);
			starViews[i] = view;
		}
		refreshStars();
	}

	private void refreshStars()
	{
		for (int i = 0; i < starViews.length; i++)
		{
			// Positions below halfStars / 2 get the first drawable, the position equal to it gets
			// the second when halfStars is odd, and the rest get the third; 7 gives three, one and
			// one.
			if (halfStars / 2 > i)
			{
				starViews[i].setImageResource(starDrawables[0]);
			} else if (halfStars / 2 == i && halfStars % 2 == 1)
			{
				starViews[i].setImageResource(starDrawables[1]);
			} else
			{
				starViews[i].setImageResource(starDrawables[2]);
			}
		}
	}

	public void setRating(float rating)
	{
		// The cast truncates, so a rating of 3.7 becomes 7 half stars, which is 3.5.
		halfStars = (int) (2 * rating);
		refreshStars();
	}

	public void setRating(Double rating)
	{
		halfStars = (int) (2 * rating);
		refreshStars();
	}

	public void setTouchable(boolean touchable)
	{
		this.touchable = touchable;
	}

	public Double getRating()
	{
		return halfStars / 2d;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (touchable)
		{
			int width = getWidth();
			if (width != 0)
			{
				// Adding 0.25 rounds to the nearest half star: on a 500 px bar, x = 230 gives 2.3
				// + 0.25 = 2.55, which becomes 5 half stars.
				setRating(Double.valueOf(event.getX() / width * 5f + 0.25d));
			}
		}
		return super.onTouchEvent(event);
	}



}
