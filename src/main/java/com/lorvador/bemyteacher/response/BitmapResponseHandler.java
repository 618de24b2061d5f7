/*
 * Decodes a response body into a Bitmap, keeps it for getBitmap() and getRespObject(), and stores
 * each successfully decoded image in the given BitmapCache under the hashed key.
 */
package com.lorvador.bemyteacher.response;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.request.Request;

import java.io.IOException;
import java.io.InputStream;

public class BitmapResponseHandler implements ResponseHandler {
	
	private Bitmap bitmap = null;
	
	private final String key;
	private final BitmapCache cache;
	
	public BitmapResponseHandler(String key, BitmapCache cache) {
		// The key is stored already hashed, so the cache entry sits under
		// CommonUtils.toCacheKey(key), not under the raw key.
		this.key = CommonUtils.toCacheKey(key);
		this.cache = cache;
	}

	@Override
	public void onResponse(Request request, InputStream stream) throws IllegalStateException, IOException {
        bitmap = BitmapFactory.decodeStream(stream);
        // decodeStream returns null when the bytes are not a decodable image; such results are not
        // cached, and getBitmap() then returns null.
        if (bitmap != null) {
        	cache.put(key, bitmap);
        }
	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public Class<?> getRespClass() {
		return null;
	}

	@Override
	public Object getRespObject() {
		return getBitmap();
	}

	@Override
	public void onNewResponse(Request request, InputStream stream)
			throws IllegalStateException, IOException {
		// nothing
		
	}

}
