/*
 * Shows a single picture with zoom, choosing its bitmap from the intent extras. With isLeftRight 0
 * it tries the memory cache at the picture directory plus bigPicture, then BitmapLoader by
 * mediaKey, then a failure drawable. With 1 it uses only the loader and the failure drawable. Any
 * other value leaves no bitmap and shows a toast. A ZoomImageAttacher wraps the view, showing
 * matrix changes as text and taps as percentages. Later, a TripleHolder event tagged for this
 * screen puts the cached bitmap into the view tagged with its name and updates the attacher.
 */
package com.lorvador.bemyteacher.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.common.image.BitmapMemoryCache;
import com.lorvador.bemyteacher.common.image.BitmapLoader;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.event.TripleHolder;
import com.lorvador.bemyteacher.view.picture.ZoomImageAttacher;
import com.hzganggangparents.R;

public class ActivitySimpleSample extends BaseActivity {
	/**
	 * %% prints a literal percent sign, so a tap at 0.25, 0.5 is shown as "X: 25.00 % Y:50.00 %".
	 */
	static final String tapFormat = "Photo Tap! X: %.2f %% Y:%.2f %%";
	private ImageView photoView;
	private ZoomImageAttacher photoAttacher;
	private TextView matrixText;

	private Toast toast;
	private String mediaKey;
	private String bigPicture;
	/**
	 * Defaults to 0 when the extra is missing, which selects the cache-first path.
	 */
	private Integer isLeftRight = 0;
	private String localPath;
	private BitmapMemoryCache imageLoader;
	private View parentView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_source);
		mediaKey = getIntent().getStringExtra("mediakey");
		isLeftRight = getIntent().getIntExtra("isLeftRight",0);
		bigPicture = getIntent().getStringExtra("bigPicture");

		photoView = (ImageView) findViewById(R.id.iv_photo);
		matrixText = (TextView) findViewById(R.id.tv_current_matrix);
		parentView = findViewById(R.id.view_parent);
		imageLoader = new BitmapMemoryCache();
		Bitmap bitmap;
		switch (isLeftRight) {
		case 0:
			localPath = AppConstants.PICTURE_DIR + bigPicture;
			bitmap = imageLoader.getBitmap(localPath);
			if (bitmap == null) {
				// The last argument is the same string that onEventMainThread checks in an event's
				// value.
				bitmap = new BitmapLoader().loadBitmap(context, mediaKey, "SimpleSampleActivity");
				if (bitmap == null)
					bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.failed_to_load);
			}
			// Without bigPicture, a non-null mediaKey loads the bitmap again through BitmapLoader
			// and replaces the first result. If mediaKey is also null, the bitmap from the block
			// above stays.
			if (bigPicture == null) {
				if (mediaKey != null)
					bitmap = new BitmapLoader().loadBitmap(context, mediaKey, "SimpleSampleActivity");
				if (bitmap == null)
					bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.failed_to_load);
			}
			break;
		case 1:
			if(mediaKey != null)
				bitmap = new BitmapLoader().loadBitmap(context, mediaKey, "SimpleSampleActivity");
			else
				bitmap = null;
			if (bitmap == null)
				bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.failed_to_load);
			break;
		default:
			bitmap = null;
			break;
		}
		// Tagging the view with mediaKey lets onEventMainThread find it with findViewWithTag when
		// an event's name equals mediaKey.
		photoView.setTag(mediaKey);
		if (bitmap != null) {
		}else
			Toast.makeText(context,"\u56fe\u7247\u52a0\u8f7d\u51fa\u9519\uff01",Toast.LENGTH_SHORT).show();
		photoView.setImageBitmap(bitmap);
		photoAttacher = new ZoomImageAttacher(photoView);
		photoAttacher.setOnMatrixChangeListener(new MatrixChangeHandler());
		photoAttacher.setOnPhotoTapListener(new PhotoTapHandler());
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		// localPath is only set in case 0, so the other modes leave the memory cache alone.
		if (localPath != null) {
			// drop the picture from the memory cache
			imageLoader.removeBitmap(localPath);
		}
		photoAttacher.cleanup();
		super.onDestroy();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	private class MatrixChangeHandler implements ZoomImageAttacher.OnMatrixChangeListener {
		@Override
		public void onMatrixChanged(RectF rect) {
			matrixText.setText(rect.toString());
		}
	}

	private class PhotoTapHandler implements ZoomImageAttacher.OnPhotoTapListener {
		@Override
		public void onPhotoTap(View view, float x, float y) {
			float xPercentage = x * 100f;
			float yPercentage = y * 100f;
			// Cancelling the previous toast means quick taps replace the message instead of
			// queueing one toast after another.
			if (toast != null)
				toast.cancel();

			toast = Toast.makeText(ActivitySimpleSample.this, String.format(tapFormat, xPercentage, yPercentage),
					Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	/**
	 * Shows the downloaded picture from the bitmap cache once it has loaded.
	 */
	public void onEventMainThread(TripleHolder event) {
		// Events whose value is anything other than "SimpleSampleActivity" are ignored.
		if (event != null && event.getValue() != null && "SimpleSampleActivity".equals(event.getValue())) {
			String name = event.getName();
			// get cache
			BitmapCache cacheBitmap = BitmapCache.getInstance(context);
			// Searches the whole layout for the view tagged with the name. If no view has that
			// tag, the image is left alone, but the attacher is still updated.
			ImageView bitmapImgLoad = (ImageView) parentView.findViewWithTag(name);

			if (!CommonUtils.isEmpty(name)) {
				// An empty name skips the cache lookup altogether.
				Bitmap ll = (Bitmap) cacheBitmap.get(CommonUtils.toCacheKey(name));
				if (bitmapImgLoad != null)
					bitmapImgLoad.setImageBitmap(ll);
			}
			photoAttacher.update();
		}

	}

}
