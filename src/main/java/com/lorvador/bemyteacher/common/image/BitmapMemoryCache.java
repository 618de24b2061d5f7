package com.lorvador.bemyteacher.common.image;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapMemoryCache extends LruCache<String, Bitmap> {
	
	final ImageCacheManager manager;

	BitmapMemoryCache(ImageCacheManager manager, int maxSize) {
		super(maxSize);
		
		this.manager = manager;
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
