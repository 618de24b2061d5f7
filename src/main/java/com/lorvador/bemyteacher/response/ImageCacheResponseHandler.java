/*
 * Passes the response stream to an ImageCacheManager under the given key, then sets statusCode to
 * 200 when the image is found in the disk cache. On SDK versions below 12 it sets 200 without
 * checking. Otherwise statusCode stays 0, and getRespObject returns it. onNewResponse does
 * nothing, and getRespClass returns null.
 */
package com.lorvador.bemyteacher.response;

import android.os.Environment;

import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.common.image.ImageCacheManager;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.datacenter.DataCener;
import com.lorvador.bemyteacher.request.Request;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The Class ImageCacheResponseHandler.
 * 
 */
public class ImageCacheResponseHandler implements ResponseHandler {
	
	/** The cache key. */
	private String cacheKey;
	
	/** The status code. */
	private int statusCode;
	
	private ImageCacheManager imageCache = null;
	
	/** The Constant externalStorageDir. */
	public final static File externalStorageDir = Environment.getExternalStorageDirectory();
	
	/** The Constant imageCacheDir. */
	public final static File imageCacheDir = new File(AppConstants.IMAGE_CACHE_DIR);
	
	/**
	 * Instantiates a new image cache response handler.
	 * 
	 * @param cacheKey
	 *            the cache key
	 * @param imageCache
	 *            the image cache
	 */
	public ImageCacheResponseHandler(String cacheKey, ImageCacheManager imageCache) {
		this.cacheKey = cacheKey;
		this.imageCache = imageCache;
	}

	@Override
	public void onResponse(Request request, InputStream inStream)
			throws IllegalStateException, IOException {
		// 将输入流写入文件
		String mapKey = CommonUtils.toCacheKey(cacheKey);
		// The raw key is given to cacheStream, while the disk lookup below uses mapKey, which
		// CommonUtils.toCacheKey derives from it.
		imageCache.cacheStream(cacheKey, inStream);
		
		// 系统版本判断
		try {
			// Any exception from the version lookup is swallowed, and control falls through to the
			// disk-cache check.
			int sdkVersion = DataCener.getInstance().getPhoneInfo().getSdkVer();
			// Below version 12, the status is set without consulting the disk cache.
			if (sdkVersion < 12) {
				statusCode = 200;
				return;
			}
		} catch (Exception e) {}

		// 获取存储在磁盘的缓存
		if (imageCache.getDiskCache().get(mapKey) != null) {
			// 设置响应状态码为200
			statusCode = 200;
		}
	}

	@Override
	public void onNewResponse(Request request, InputStream inStream)
			throws IllegalStateException, IOException {
	}

	@Override
	public Object getRespObject() {
		// The value is 200 when the image was found, or when the version check passed, and 0
		// otherwise.
		return statusCode;
	}

	@Override
	public Class<?> getRespClass() {
		return null;
	}
	
}
