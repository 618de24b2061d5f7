/*
 * Process-wide bitmap store in memory: getInstance builds the single instance and its LruCache
 * once, after which get and put go straight to that cache, ignoring null keys and, on put, null
 * bitmaps.
 */
package com.lorvador.bemyteacher.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.lorvador.bemyteacher.common.image.BitmapMemoryCache;

/**
 * 下载图片的内存缓存（按图片地址的缓存键存取），大小为可用内存的八分之一
 */
public class BitmapCache {

	private static BitmapCache instance = null;

	private LruCache<String, Bitmap> cache;

	private BitmapCache() {
	}

	/**
	 * Synchronized so two threads can't each build an instance; init runs before the instance is
	 * returned, so get and put find a cache in place.
	 */
	public static synchronized BitmapCache getInstance(Context context) {
		if (instance == null) {
			instance = new BitmapCache();
			instance.init();
		}
		return instance;
	}

	/**
	 * 建立内存缓存（已建立时不变）
	 */
	public synchronized void init() {
		if (cache == null) {
			cache = new BitmapMemoryCache();
		}
	}

	/**
	 * @return 缓存的Bitmap；没有时为null
	 */
	public Object get(String key) {
		if (key == null) {
			return null;
		}
		return cache.get(key);
	}

	public void put(String key, Bitmap bitmap) {
		// A null key or bitmap is dropped silently rather than passed to LruCache.
		if (key != null && bitmap != null) {
			cache.put(key, bitmap);
		}
	}
}
