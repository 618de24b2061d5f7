/*
 * Contract for loading URL content: displaying into an ImageView, fetching or posting with an
 * untyped Object listener, batch-fetching into a BitmapCache, cancelling by Long id, and releasing
 * or clearing resources.
 */
package com.lorvador.bemyteacher.net;

import android.widget.ImageView;

import com.lorvador.bemyteacher.cache.BitmapCache;

import java.util.List;

public interface ImageLoader {
	public void displayImage(String url, ImageView imageView);
	public void requestData(String url, Object listener);
    public void postData(String url,String text, Object listener);
    public void cancelRequest(Long requestId);
	public void requestBatch(List<String> uris, BitmapCache cache, Object listener);
	public void release();
	public void clearAll();
	
}
