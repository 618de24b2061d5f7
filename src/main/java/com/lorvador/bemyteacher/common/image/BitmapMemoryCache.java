package com.lorvador.bemyteacher.common.image;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapMemoryCache extends LruCache<String, Bitmap> {
	
	final ImageCacheManager manager;

	BitmapMemoryCache(ImageCacheManager manager, int maxSize) {
		super(maxSize);
		
		this.manager = manager;
	}

	/**
	 * 独立使用的内存缓存，上限为可用内存的八分之一
	 */
	public BitmapMemoryCache() {
		this(null, (int) (Runtime.getRuntime().maxMemory() / 8));
	}

	public Bitmap getBitmap(String key) {
		return get(key);
	}

	public void removeBitmap(String key) {
		remove(key);
	}

	/**
	 * Entries are weighed in bytes, so maxSize is a byte budget, not an entry count.
	 */
	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		return byteSize(key, bitmap);
	}
	
	protected int byteSize(String k, Bitmap v) {
		return v.getByteCount();
	}
}
