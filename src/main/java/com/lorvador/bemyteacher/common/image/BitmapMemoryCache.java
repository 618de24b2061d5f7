/*
 * Size-bounded LRU memory cache of bitmaps, measured in bytes, that decodes the key as a file path
 * on a miss.
 */
package com.lorvador.bemyteacher.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
		// sizeOf counts bytes, so the limit is an eighth of the heap in bytes; for example, a 64
		// MB maxMemory gives 8 MB.
		this(null, (int) (Runtime.getRuntime().maxMemory() / 8));
	}

	/**
	 * 内存中没有时按 key（本地图片的路径）读出图片文件并缓存；文件读不出时为null
	 */
	public Bitmap getBitmap(String key) {
		Bitmap bitmap = get(key);
		if (bitmap == null && (bitmap = BitmapFactory.decodeFile(key)) != null) {
			put(key, bitmap);
		}
		return bitmap;
	}

	public void removeBitmap(String key) {
		remove(key);
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		return byteSize(key, bitmap);
	}
	
	/**
	 * Measured in bytes, which matches the byte-based limits both constructors pass to the
	 * superclass.
	 */
	protected int byteSize(String k, Bitmap v) {
		return v.getByteCount();
	}
}
