/*
 * A ListView whose header and footer are images that stretch while the list is pulled past its top
 * or bottom and spring back on release. Nothing is built until setHeaderView or setFooterView sets
 * up both views, and until then touches go straight to ListView. On ACTION_DOWN onTouchEvent picks
 * whether the header or the footer is in position and snapshots its matrix. ACTION_MOVE then posts
 * the drag distance to ImgListHandler as message 3 or 4, and ACTION_UP or ACTION_CANCEL posts 0 or
 * 1 to spring it back. The handler edits the shared matrix, size and offset fields directly.
 */
package com.lorvador.bemyteacher.view.othereffect;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hzganggangparents.R;

/**
 * 一个listview，里面的header和footer都是图片，可以上下拉生长
 */
public class ImgListView extends ListView {

	private Context context;
	private AttributeSet attributeSet;
	/** 是否已经初始化 **/
	private boolean initialized = false;

	/**
	 * These values double as ImgListHandler message codes, so obtainMessage(mode) lands in its
	 * stretch cases. The idle value HEADER_STATE (0) matches neither mode.
	 */
	private final int MODE_HEADER_PULL = 3;
	private final int MODE_FOOTER_PULL = 4;
	/** 当前是上拉还是下拉还是普通状态 */
	private int touchMode = HEADER_STATE;
	private PointF touchStart = new PointF();

	/**
	 * headerMatrix is the working matrix. headerOriginMatrix is the touch-down snapshot that each
	 * stretch step scales from, and headerInitMatrix is the rest matrix restored when a
	 * spring-back ends. The footer fields follow the same pattern.
	 */
	Matrix headerMatrix;
	Matrix headerOriginMatrix = new Matrix();
	float headerPullOffset = 0;
	ImageView headerImage;
	private View headerView = null;
	private int headerLayoutRes;
	Matrix headerInitMatrix = new Matrix();
	/**
	 * Rest size of the header image area in pixels; the handler's stretch scales are ratios to
	 * these values.
	 */
	float headerHeight;
	float headerWidth;
	private final float maxHeaderStretchRatio = 2.2f;

	Matrix footerMatrix;
	Matrix footerOriginMatrix = new Matrix();
	float footerPullOffset = 0;
	float footerHeight;
	float footerWidth;
	private View footerView = null;
	ImageView footerImage = null;
	private int footerLayoutRes;
	Matrix footerInitMatrix = new Matrix();
	private final float maxFooterStretchRatio = 25f;

	private int screenWidth;
	private int screenHeight;

	/**
	 * Set by the handler while a spring-back runs; ACTION_DOWN starts no pull meanwhile.
	 */
	boolean animating = false;
	private static final int HEADER_STATE = 0;
	private static final int FOOTER_STATE = 1;

	Handler stretchHandler = new ImgListHandler(this);

	public ImgListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.attributeSet = attrs;
		loadScreenAndStyle();
	}

	public ImgListView(Context context) {
		super(context);
		this.context = context;
		loadScreenAndStyle();
	}

	public ImgListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.attributeSet = attrs;
		loadScreenAndStyle();
	}

	@Override
	public void addHeaderView(View v) {
		super.addHeaderView(v);
	}

	private void loadScreenAndStyle() {
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
				R.styleable.ImgListView);
		headerLayoutRes = typedArray.getResourceId(0,
				R.layout.default_imalistview);
		footerLayoutRes = typedArray.getResourceId(1,
				R.layout.default_imalistview);
		typedArray.recycle();
	}

	private void setupHeaderAndFooter() {
		LayoutInflater inflater = LayoutInflater.from(context);

		// 下拉头
		if (headerView == null) {
			// The inflated or supplied layout must contain an ImageView with id detail_img,
			// because header and footer both look it up and cast it.
			headerView = inflater.inflate(headerLayoutRes, null);
		}
		// 必须init
		headerImage = (ImageView) headerView.findViewById(R.id.detail_img);
		float height = getResources().getDimension(R.dimen.one_dp) * 180;

		// screenWidth / screenWidth is 1.0 for any non-zero width, so the header keeps its natural
		// scale, fills the screen width and is 180 one_dp units tall.
		float scale = ((float) screenWidth) / screenWidth;
		headerMatrix = new Matrix();
		headerMatrix.postScale(scale, scale, 0, 0);

		headerImage.setImageMatrix(headerMatrix);
		headerInitMatrix.set(headerMatrix);
		headerHeight = height * scale;
		headerWidth = screenWidth * scale;
		RelativeLayout.LayoutParams headerImgParams = new RelativeLayout.LayoutParams(
				(int) headerWidth, (int) headerHeight);
		headerImage.setLayoutParams(headerImgParams);

		addHeaderView(headerView);

		// 上拉底
		if (footerView == null) {
			footerView = inflater.inflate(footerLayoutRes, null);
		}
		// 必须init
		footerImage = (ImageView) footerView.findViewById(R.id.detail_img);

		scale = ((float) screenWidth / screenWidth);
		footerMatrix = new Matrix();
		footerMatrix.postScale(0.5f, 0.5f, 0, 0);
		footerImage.setImageMatrix(footerMatrix);
		footerInitMatrix.set(footerMatrix);
		// The footer image is drawn at half size in a box one tenth of the screen width tall, for
		// example 108 px on a 1080 px wide screen.
		footerHeight = screenWidth * scale * 1 / 10;
		footerWidth = screenWidth * scale;

		RelativeLayout.LayoutParams footerImgParams = new RelativeLayout.LayoutParams(
				(int) footerWidth, (int) footerHeight);
		footerImage.setLayoutParams(footerImgParams);

		addFooterView(footerView);

		initialized = true;
	}

	public void setHeaderView(View headerView) {
		// Both views are removed and rebuilt on every call, so setting the header and then the
		// footer runs the setup twice.
		if (initialized) {
			removeHeaderView(this.headerView);
			removeFooterView(this.footerView);
		}
		this.headerView = headerView;
		setupHeaderAndFooter();
	}

	public void setFooterView(View footerView) {
		if (initialized) {
			removeHeaderView(this.headerView);
			removeFooterView(this.footerView);
		}
		this.footerView = footerView;
		setupHeaderAndFooter();
	}

	/**
	 * 更新头部图片并更新容器宽高
	 */
	public void applyHeaderBitmap(Bitmap newHeaderBitmap) {
		// The target box is the screen width by width × 400 / 720 in int arithmetic, which is 600
		// px on a 1080 px screen. calculateHeight is the bitmap's height once scaled to that
		// width. headerImage must already exist, so setup has to run first.
		float finalHeight = screenWidth * 400 / 720;
		float finalWidth = screenWidth;
		float bitmapWidth = newHeaderBitmap.getWidth();
		float bitmapHeight = newHeaderBitmap.getHeight();
		float scale;
		float calculateHeight = newHeaderBitmap.getHeight() * screenWidth
				/ newHeaderBitmap.getWidth();
		// A bitmap taller than the box is fitted to the width and clipped at the bottom: 800×600
		// gives 810 > 600, so the scale is 810 / 600 = 1.35 and it is drawn at 1080×810. A shorter
		// bitmap is fitted to the box height and clipped on the right: 800×300 gives 405, so the
		// scale is 2.0 and it is drawn at 1600×600.
		if (calculateHeight > finalHeight) {
			scale = calculateHeight / bitmapHeight;
			headerMatrix = new Matrix();
			headerMatrix.postScale(scale, scale, 0, 0);
			headerImage.setImageMatrix(headerMatrix);
			headerInitMatrix.set(headerMatrix);

			headerHeight = finalHeight;
			headerWidth = finalWidth;
			RelativeLayout.LayoutParams headerImgParams = new RelativeLayout.LayoutParams(
					(int) headerWidth, (int) headerHeight);
			headerImage.setLayoutParams(headerImgParams);
		} else {
			float scaleWidth = bitmapWidth * finalHeight / bitmapHeight;
			scale = scaleWidth / bitmapWidth;
			footerMatrix = new Matrix();
			footerMatrix.postScale(scale, scale, 0, 0);
			headerImage.setImageMatrix(footerMatrix);
			headerInitMatrix.set(footerMatrix);

			headerHeight = finalHeight;
			headerWidth = finalWidth;
			RelativeLayout.LayoutParams headerImgParams = new RelativeLayout.LayoutParams(
					(int) headerWidth, (int) headerHeight);
			headerImage.setLayoutParams(headerImgParams);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean ret = false;
		if (!initialized) {
			ret = super.onTouchEvent(ev);
			return ret;
		}
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			if (animating) {
				break;
			}
			int[] headerViewLoc = new int[2];
			headerImage.getLocationInWindow(headerViewLoc);
			// A header top at or below the window's top edge means the list is at its start, so
			// the gesture becomes a header pull.
			if (headerViewLoc[1] >= 0) {
				touchMode = MODE_HEADER_PULL;
				headerOriginMatrix.set(headerImage.getImageMatrix());
				touchStart.set(ev.getX(), ev.getY());
			}
			else
			{
				int[] footerViewLoc = new int[2];
				footerImage.getLocationInWindow(footerViewLoc);
				// Otherwise a footer pull starts when the footer top lies within five footer
				// heights of the screen bottom, for example at or below 1920 − 540 = 1380 px.
				if (footerViewLoc[1] >= (screenHeight - footerHeight * 5)) {
					touchMode = MODE_FOOTER_PULL;	
					footerOriginMatrix.set(footerImage.getImageMatrix());
					touchStart.set(ev.getX(), ev.getY());		
				}				
			}			
			

			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// There is no break after this block, so a release falls through to reset touchMode. A
			// second finger lifting also resets it but posts no spring-back.
			if (touchMode == MODE_HEADER_PULL) {
				stretchHandler.sendEmptyMessage(0);
			}
			if (touchMode == MODE_FOOTER_PULL) {
				stretchHandler.sendEmptyMessage(1);
			}
		case MotionEvent.ACTION_POINTER_UP:
			touchMode = HEADER_STATE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == MODE_HEADER_PULL) {
				float disX = ev.getX() - touchStart.x;
				// The header offset grows as the finger moves down; the footer offset below grows
				// as it moves up.
				float disY = ev.getY() - touchStart.y;
				Message moveMsg = stretchHandler
						.obtainMessage(MODE_HEADER_PULL);
				moveMsg.obj = disY;
				stretchHandler.sendMessage(moveMsg);
			}
			if (touchMode == MODE_FOOTER_PULL) {
				float disX = ev.getX() - touchStart.x;
				float disY = touchStart.y - ev.getY();
				Message moveMsg = stretchHandler
						.obtainMessage(this.MODE_FOOTER_PULL);
				moveMsg.obj = disY;
				stretchHandler.sendMessage(moveMsg);
			}
			break;
		default:
			break;
		}
		// ListView always gets the event too, so the list keeps scrolling during a pull.
		ret = super.onTouchEvent(ev);
		return ret;
	}

}
