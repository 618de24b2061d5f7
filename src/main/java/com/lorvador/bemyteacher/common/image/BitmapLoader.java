/*
 * Resolves an image URL to a Bitmap through four overloads that share one lookup. Each rejects a
 * null or empty URL, reads BitmapCache under CommonUtils.toCacheKey(url), and on a miss hands the
 * work to the comet manager from DataCener. The overloads differ only in the request they queue:
 * downloadImage with info and scale strings, or loadImageList with a one-element URL list tagged
 * by the URL or by a list position. A null return for a non-empty URL means a fetch was queued,
 * and its result is delivered later through the cache passed along with the request.
 */
package com.lorvador.bemyteacher.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCenter;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.hzganggangparents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each loadBitmap returns the bitmap held in BitmapCache, or queues a fetch through the comet
 * manager (DataCenter) and returns null; the placeholder comes back only when DataCener or its
 * comet manager is missing.
 */
public class BitmapLoader {
	public Bitmap loadBitmap(Context context, String url, String info) {
		Bitmap bm = null;

		BitmapCache cache = BitmapCache.getInstance(context);
		if (url == null || "".equals(url))
			return null;

		bm = (Bitmap) cache.get(CommonUtils.toCacheKey(url));
		if (bm == null) {
			DataCener dc = DataCener.getInstance();
			if (dc == null) {
				bm = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.failed_to_load);
			} else {
				DataCenter dataSession = dc.getCometManager();
				if (dataSession == null) {
					bm = BitmapFactory.decodeResource(context.getResources(),
							R.drawable.failed_to_load);
				} else {
					// Passes null where the static overload passes a scale string, so this request
					// carries only the info tag.
					dataSession.downloadImage(url, cache, info, null);
				}
			}
		}

		return bm;
	}

	public Bitmap loadBitmap(Context context, String url) {
		if (url == null || "".equals(url))
			return null;

		Bitmap bm = null;

		BitmapCache cache = BitmapCache.getInstance(context);

		bm = (Bitmap) cache.get(CommonUtils.toCacheKey(url));
		if (bm == null) {
			DataCener dc = DataCener.getInstance();
			// The suffix is added only after the cache lookup, so the lookup key comes from the
			// raw URL while the request and its tag use the suffixed URL; a URL that already ends
			// in the suffix is left unchanged.
			if (!url.endsWith(AppConstants.URL_SUFFIX))
			    url = url + AppConstants.URL_SUFFIX;
			if (dc == null) {
				bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.failed_to_load);
			} else {
				DataCenter dataSession = dc.getCometManager();
				if (dataSession == null) {
					bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.failed_to_load);
				} else {
					List<String> params = new ArrayList<String>();
					params.add(url);
					dataSession.loadImageList(params, cache, url);
				}
			}
		}
		return bm;
	}
	
	public Bitmap loadBitmap(Context context, String url, int pos) {
		Bitmap bm = null;

		BitmapCache cache = BitmapCache.getInstance(context);
		if (url == null || "".equals(url))
			return null;

		bm = (Bitmap) cache.get(CommonUtils.toCacheKey(url));
		if (bm == null) {
			DataCener dc = DataCener.getInstance();
			if (dc == null) {
				bm = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.failed_to_load);
			} else {
				DataCenter dataSession = dc.getCometManager();
				if (dataSession == null) {
					bm = BitmapFactory.decodeResource(context.getResources(),
							R.drawable.failed_to_load);
				} else {
					List<String> params = new ArrayList<String>();
					params.add(url);
					// The boxed position is handed along as the tag instead of the URL.
					dataSession.loadImageList(params, cache, Integer.valueOf(pos));
				}
			}
		}

		return bm;
	}

	/**
	 * Static, so ImageCacheManager.displayImage can call it without an instance; sf is forwarded
	 * unchanged as the last argument of downloadImage.
	 */
	public static Bitmap loadBitmap(Context context, String url,
			String userInfo, String sf) {
		Bitmap bm = null;

		BitmapCache cache = BitmapCache.getInstance(context);
		if (url == null || "".equals(url))
			return null;

		bm = (Bitmap) cache.get(CommonUtils.toCacheKey(url));
		if (bm == null) {
			DataCener dc = DataCener.getInstance();
			if (dc == null) {
				bm = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.failed_to_load);
			} else {
				DataCenter dataSession = dc.getCometManager();
				if (dataSession == null) {
					bm = BitmapFactory.decodeResource(context.getResources(),
							R.drawable.failed_to_load);
				} else {
					dataSession.downloadImage(url, cache, userInfo, sf);
				}
			}
		}

		return bm;
	}

}
