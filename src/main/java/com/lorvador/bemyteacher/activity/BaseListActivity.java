/*
 * Abstract list screen that fills row images when EventBus reports that a download has finished.
 * One handler reads the bitmap from the disk cache for DetailHolder events and the other from
 * BitmapCache for TripleHolder events. Each acts only when the event's tag equals getRequestTag.
 * It then finds the ImageView whose view tag matches the key, sets the bitmap, and notifies the
 * subclass's adapter.
 */
package com.lorvador.bemyteacher.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.event.DetailHolder;
import com.lorvador.bemyteacher.event.TripleHolder;

import java.io.IOException;

public abstract class BaseListActivity extends BaseActivity {
	// identifies which screen an image-loaded event belongs to
	protected abstract String getRequestTag();

	protected abstract View getContentView();

	protected abstract BaseAdapter getAdapter();
	
	/**
	 * Acts only when extra equals the request tag. label is the ImageView's view tag and code is
	 * the disk cache key; an IOException from the read or decode is only printed.
	 */
	public void onEventMainThread(DetailHolder result) {
		if (result != null && result.getExtra() != null) {
			String diskKey = "";
			if (getRequestTag().equals(result.getExtra())) {
				diskKey = result.getLabel();
				String imgUrl = result.getCode();
				View v = getContentView();
				if (v != null) {
					// findViewWithTag searches only the current view tree, so a row that is not
					// currently shown yields null and no bitmap is set.
					ImageView imageView = (ImageView) v.findViewWithTag(diskKey);
					DiskCache diskCache = ImageCacheManager.getInstance(context).getDiskCache();
					Bitmap bitmap = null;
					try {
						bitmap = ImageCacheManager.getInstance(context).decodeSnapshot(diskCache.get(imgUrl));
						if (imageView != null && bitmap != null) {
							imageView.setImageBitmap(bitmap);
						}
						// The adapter is notified even when decoding produced no bitmap.
						if (getAdapter() != null) {
							getAdapter().notifyDataSetChanged();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * The value must equal the request tag. The name is both the ImageView's view tag and, through
	 * toCacheKey, the memory cache key. An empty name is skipped.
	 */
	public void onEventMainThread(TripleHolder result) {
		if (result != null && result.getValue() != null) {
			String memKey = "";
			if (getRequestTag().equals(result.getValue())) {
				memKey = result.getName();
				BitmapCache bitmapCache = BitmapCache.getInstance(context);
				View v = getContentView();
				if (v != null) {
					ImageView imageView = (ImageView) v.findViewWithTag(memKey);
					Bitmap bitmap = null;
					if (!CommonUtils.isEmpty(memKey)) {
						// A key missing from the memory cache gives null, and setImageBitmap(null)
						// clears the row's image.
						bitmap = (Bitmap) bitmapCache.get(CommonUtils.toCacheKey(memKey));
						if (imageView != null) {
							imageView.setImageBitmap(bitmap);
						}
						if (getAdapter() != null) {
							getAdapter().notifyDataSetChanged();
						}
					}
				}
			}
		}
	}
}
