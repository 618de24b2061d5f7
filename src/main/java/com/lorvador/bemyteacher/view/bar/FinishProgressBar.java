/*
 * Draws a horizontal bar whose filled part grows towards a target value, with the current number
 * over the fill end and "0" and the maximum as labels below. Every setter stores max and target,
 * clamps target to max, resets progress to 0 and invalidates. onDraw then adds one to progress on
 * each frame until it reaches target, so the fill animates up from empty. The bar and fill take
 * the top third of the view, and the labels sit on a baseline three quarters of the way down.
 */
package com.lorvador.bemyteacher.view.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.hzganggangparents.R;

/**
 * 数字进度条
 * 
 */
public class FinishProgressBar extends View
{
	private int barColor = getResources().getColor(R.color.red);;
	private int textColor = getResources().getColor(R.color.font_comment);;

	/**
	 * Twice the one_dp dimension, so the stroke scales with density; it also insets the outline's
	 * top and right edges.
	 */
	private float strokeWidth = 2 * getResources().getDimension(R.dimen.one_dp);
	private int tickCount = 20; // 刻度总数
	private int max = 100;
	private int target = 0;
	private int progress = 0;

	private Paint paint;

	public FinishProgressBar(Context context)
	{
		super(context);
		initPaint();
	}

	public FinishProgressBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaint();
	}

	public FinishProgressBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint()
	{
		paint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		float width = getWidth();
		float height = getHeight();

		// A twelfth of the width is left empty on each side; at width 600 that is 50 px, leaving a
		// 500 px track.
		int pagdingH = (int) (width / 12);
		int endX = 0;

		// 进度条
		paint.setColor(barColor);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		Rect rect = new Rect();
		rect.set(pagdingH, (int) strokeWidth, (int) (width - strokeWidth - pagdingH), (int) height / 3);
		canvas.drawRect(rect, paint);

		// 进度刻度
		endX = (int) ((width - 2 * pagdingH) * progress / max - strokeWidth) + pagdingH;
		paint.setStyle(Paint.Style.FILL);
		Rect rect1 = new Rect();
		rect1.set(pagdingH, (int) strokeWidth, endX, (int) height / 3);
		canvas.drawRect(rect1, paint);

		// 当前进度
		canvas.translate(0, 3f * height / 4);
		paint.setTextSize((int) height / 3);
		String progressMsg = String.valueOf(progress);
		// For a target of at least 100, the number is right-aligned near the end so it ends at the
		// fill end instead of being centred on it; for target 200 the threshold is 200 * 49 / 50 =
		// 196 in integer arithmetic.
		if (target >= 100 && progress == target)
		{
			paint.setTextAlign(Paint.Align.RIGHT);
		} else if (target >= 100 && progress >= target * 49 / 50)
		{
			paint.setTextAlign(Paint.Align.RIGHT);
		} else
		{
			paint.setTextAlign(Paint.Align.CENTER);
		}
		canvas.drawText(progressMsg, endX, 0, paint);

		paint.setColor(textColor);
		paint.setTextAlign(Paint.Align.LEFT);
		canvas.drawText("0", 0, 0, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(String.valueOf(max), (int) width, 0, paint);

		// Stepping progress and invalidating here drives the animation; once progress equals
		// target, no further redraw is requested.
		if (progress != target && progress < target)
		{
			progress++;
			invalidate();
		}

	}

	public void setMax(int max)
	{
		this.max = max;
		if (target >= this.max)
		{
			this.target = this.max;
		}
		this.progress = 0;
		invalidate();
	}

	public void setTarget(int target)
	{
		this.target = target;
		if (this.target >= max)
		{
			this.target = this.max;
		}
		this.progress = 0;
		invalidate();
	}

	public void setRange(int max, int target)
	{
		this.max = max;
		this.target = target;
		if (this.target >= this.max)
		{
			this.target = this.max;
		}
		this.progress = 0;
		invalidate();
	}

	/**
	 * A null argument makes intValue throw, and the catch sets max and target both to 0; values
	 * beyond int range keep only their low 32 bits.
	 */
	public void setRangeFromLongs(Long max, Long target)
	{
		try
		{
			this.max = max.intValue();
			this.target = target.intValue();
		} catch (Exception e)
		{
			this.max = 0;
			this.target = 0;
		}
		if (this.target >= this.max)
		{
			this.target = this.max;
		}
		this.progress = 0;
		invalidate();
	}

}
