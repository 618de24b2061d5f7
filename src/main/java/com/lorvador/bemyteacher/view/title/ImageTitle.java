/*
 * Shows a strip image one column wide and slides it between columns: setupView scales a drawable
 * to one column's width and 5 dp height and places it with an image matrix, and slideTo animates
 * from the stored currentIndex to the new one. The context must be an Activity, because the
 * display size is read through it.
 */
package com.lorvador.bemyteacher.view.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.hzganggangparents.R;

public class ImageTitle extends ImageView {

	/**
	 * Read only by setupView, which runs inside every constructor, so the strip width is computed
	 * from the value held at that moment.
	 */
	private int columnCount = 4;
	private int offsetX = 0;
	private int currentIndex = 0;
	private float bitmapHeight = this.getResources().getDimension(R.dimen.one_dp) * 5;
	private int itemWidth;
	private Context context;

	public ImageTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setupView();
	}

	public ImageTitle(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public ImageTitle(Context context) {
		this(context, null);
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	private void setupView() {
		setScaleType(ImageView.ScaleType.MATRIX);
		setBackgroundColor(Color.WHITE);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.view_title_select_bg);
		itemWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / columnCount;
		bitmap = Bitmap.createScaledBitmap(bitmap, itemWidth, (int) bitmapHeight, false);
		setImageBitmap(bitmap);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Centres the strip in its column; with a 1080 px display and 4 columns this is (1080 / 4
		// - 270) / 2 = 0.
		offsetX = (dm.widthPixels / columnCount - itemWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offsetX, 0);
		setImageMatrix(matrix);
	}

	// 滑动到指定位置
	public void slideTo(int index) {
		// Step between column starts; e.g. offsetX 0 and itemWidth 270 make slideTo(3) from index
		// 1 animate from 270 to 810 px, and setFillAfter keeps the strip there.
		int itemOffset = (offsetX * 2) + itemWidth;
		Animation anim = new TranslateAnimation(currentIndex * itemOffset, itemOffset * index, 0, 0);
		currentIndex = index;
		anim.setFillAfter(true);
		anim.setDuration(300);
		this.startAnimation(anim);
	}
}
