/*
 * Turns an ImageView into a zoomable viewer by composing two matrices. baseMatrix fits the
 * drawable into the padded view, suppMatrix holds the user's pinch, drag and double-tap changes,
 * and their product is what gets drawn. Touches feed a ScaleGestureDetector and a GestureDetector,
 * whose callbacks edit suppMatrix and then call applyMatrix to clamp and apply the result. update
 * rebuilds the fit and clears the zoom, and the global layout listener calls it when the view's
 * size changes. After cleanup, touch, layout and update calls do nothing.
 */
package com.lorvador.bemyteacher.view.picture;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * 给 ImageView 加上缩放查看：图片先按中心缩放到完整显示，双指缩放、拖动、双击放大/还原，单击回调点击位置
 * （占图片宽高的比例），矩阵变化时回调图片当前的显示区域。
 */
public class ZoomImageAttacher implements View.OnTouchListener,
		ViewTreeObserver.OnGlobalLayoutListener {

	/** 图片显示区域变化的监听 */
	public interface OnMatrixChangeListener {
		void onMatrixChanged(RectF rect);
	}

	/** 点击图片的监听，x、y 为点击处占图片宽、高的比例（0~1） */
	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	/**
	 * Zoom bounds measured on suppMatrix alone: 1 is the fitted view, 2 the double-tap target and
	 * 3 the pinch limit.
	 */
	private static final float MIN_SCALE = 1f;
	private static final float MID_SCALE = 2f;
	private static final float MAX_SCALE = 3f;

	private ImageView imageView;
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	/** 完整显示图片的矩阵 */
	private final Matrix baseMatrix = new Matrix();
	/** 用户缩放、拖动的矩阵 */
	private final Matrix suppMatrix = new Matrix();
	/**
	 * Scratch matrix holding base then user transform; getDisplayRect refills it and applyMatrix
	 * hands it to the ImageView.
	 */
	private final Matrix drawMatrix = new Matrix();
	/**
	 * Reused rect returned by getDisplayRect, so callers get the same instance and it changes on
	 * the next call.
	 */
	private final RectF displayRect = new RectF();
	private OnMatrixChangeListener matrixChangeListener;
	private OnPhotoTapListener photoTapListener;
	/**
	 * Last seen view size, starting at 0, so onGlobalLayout rebuilds the fit only when width or
	 * height really changes.
	 */
	private int lastWidth;
	private int lastHeight;

	public ZoomImageAttacher(ImageView imageView) {
		this.imageView = imageView;
		Context context = imageView.getContext();
		imageView.setOnTouchListener(this);
		imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		// The MATRIX scale type is needed for setImageMatrix to take effect; other types make the
		// ImageView compute its own matrix.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float scale = getScale();
						float factor = detector.getScaleFactor();
						// Stops zooming in at or above MAX_SCALE and zooming out at or below
						// MIN_SCALE, but still lets a gesture move back toward the range. At scale
						// 3 a factor of 0.9 is applied, while a factor of 1.1 is not.
						if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
							suppMatrix.postScale(factor, factor, detector.getFocusX(),
									detector.getFocusY());
							applyMatrix();
						}
						return true;
					}
				});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Drags are ignored while a pinch is in progress, so the two detectors do not both
				// move the image on the same events.
				if (!scaleDetector.isInProgress()) {
					// The distances are previous minus current position, so they are negated to
					// move the image with the finger.
					suppMatrix.postTranslate(-distanceX, -distanceY);
					applyMatrix();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Below 2, zooms to exactly 2 around the tap: at scale 1.25 the factor is 2 / 1.25
				// = 1.6. At 2 or above, resetting suppMatrix returns to the fitted view.
				if (getScale() < MID_SCALE) {
					float factor = MID_SCALE / getScale();
					suppMatrix.postScale(factor, factor, e.getX(), e.getY());
				} else {
					suppMatrix.reset();
				}
				applyMatrix();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				RectF rect = getDisplayRect();
				// Taps outside the drawn image are dropped. Inside it, a tap 50 px right of the
				// left edge of a 200 px wide rect gives x = 0.25.
				if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
					photoTapListener.onPhotoTap(ZoomImageAttacher.this.imageView,
							(e.getX() - rect.left) / rect.width(),
							(e.getY() - rect.top) / rect.height());
				}
				return true;
			}
		});
		// At construction the view is usually not laid out yet, with width 0, so baseMatrix stays
		// identity until onGlobalLayout calls update again.
		update();
	}

	public void setOnMatrixChangeListener(OnMatrixChangeListener listener) {
		matrixChangeListener = listener;
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	/**
	 * 图片换了或控件大小变了以后调用：重新按完整显示计算，并撤销缩放
	 */
	public void update() {
		if (imageView == null) {
			return;
		}
		baseMatrix.reset();
		Drawable drawable = imageView.getDrawable();
		// Padding is subtracted so that the fitted size matches the content area the ImageView
		// draws into.
		int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
				&& viewWidth > 0 && viewHeight > 0) {
			// CENTER scales uniformly to fit and then centres. A 400x200 image in a 200x200 area
			// gets scale 0.5 and sits at y = 50.
			baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight()), new RectF(0, 0, viewWidth, viewHeight),
					Matrix.ScaleToFit.CENTER);
		}
		// Any zoom or drag is discarded, since it was relative to the old fit.
		suppMatrix.reset();
		applyMatrix();
	}

	/** 解除与 ImageView 的关联 */
	public void cleanup() {
		if (imageView == null) {
			return;
		}
		ViewTreeObserver observer = imageView.getViewTreeObserver();
		// removeOnGlobalLayoutListener throws on an observer that is no longer alive, hence the
		// isAlive check.
		if (observer.isAlive()) {
			observer.removeOnGlobalLayoutListener(this);
		}
		imageView.setOnTouchListener(null);
		// A null imageView is what makes update, onTouch, onGlobalLayout and getDisplayRect return
		// early afterwards.
		imageView = null;
		matrixChangeListener = null;
		photoTapListener = null;
	}

	@Override
	public void onGlobalLayout() {
		if (imageView != null
				&& (imageView.getWidth() != lastWidth || imageView.getHeight() != lastHeight)) {
			lastWidth = imageView.getWidth();
			lastHeight = imageView.getHeight();
			update();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false when there is no drawable leaves the touch to the view's own handling.
		if (imageView == null || imageView.getDrawable() == null) {
			return false;
		}
		// The scale detector runs first, so isInProgress is already current when onScroll checks
		// it.
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	/**
	 * Reads only the x scale of suppMatrix, so 1 means the fitted size whatever baseMatrix did.
	 * Every postScale call here scales x and y by the same factor.
	 */
	private float getScale() {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/** 图片当前在控件里的显示区域，没有图片时为 null */
	private RectF getDisplayRect() {
		Drawable drawable = imageView == null ? null : imageView.getDrawable();
		if (drawable == null) {
			return null;
		}
		// Maps the drawable's own bounds through the base transform and then the user transform,
		// giving coordinates in the content area.
		displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		drawMatrix.mapRect(displayRect);
		return displayRect;
	}

	/** 限制图片不被拖出控件（比控件小时居中），再设给 ImageView 并通知监听 */
	private void applyMatrix() {
		RectF rect = getDisplayRect();
		if (rect == null) {
			return;
		}
		int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		float dx = 0;
		float dy = 0;
		// On each axis, an image no larger than the view is centred, and a larger one is moved
		// only when an edge leaves a gap. With a view 300 wide and a rect from left 20 to right
		// 620, dx = -20 and the left edge meets 0.
		if (rect.width() <= viewWidth) {
			dx = (viewWidth - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < viewWidth) {
			dx = viewWidth - rect.right;
		}
		if (rect.height() <= viewHeight) {
			dy = (viewHeight - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < viewHeight) {
			dy = viewHeight - rect.bottom;
		}
		// The correction is folded into suppMatrix, so the next gesture starts from the clamped
		// position.
		suppMatrix.postTranslate(dx, dy);
		// Recomputed so that drawMatrix and the reported rect both include the correction.
		rect = getDisplayRect();
		imageView.setImageMatrix(drawMatrix);
		if (matrixChangeListener != null) {
			matrixChangeListener.onMatrixChanged(rect);
		}
	}
}
