/*
 * An ImageView that calls its single registered BitmapListener after setImageBitmap has stored the
 * bitmap, passing that same bitmap. Other image setters are not overridden and notify no one, and
 * a null listener turns the callback off.
 */
package com.lorvador.bemyteacher.view.othereffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/** 设置图片之后能收到一个回调 **/
public class PostImageView extends ImageView {
	private BitmapListener listener = null;

	public interface BitmapListener {
		public void onBitmapSet(Bitmap bitmap);
	}

	public PostImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PostImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PostImageView(Context context) {
		super(context);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		if (null != listener) {
			listener.onBitmapSet(bitmap);
		}
	}

	public void setBitmapListener(BitmapListener listener) {
		this.listener = listener;
	}

}
