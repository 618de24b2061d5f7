/*
 * Copies a response body byte for byte into a DiskCache entry keyed by the hash of the id joined
 * with a salt, committing the entry only when the whole copy succeeds. Nothing is decoded here,
 * and the body goes to the entry's first value slot.
 */
package com.lorvador.bemyteacher.response;

import android.graphics.Bitmap;

import com.lorvador.bemyteacher.common.util.CommonUtils;
import com.lorvador.bemyteacher.storage.disk.DiskCache;
import com.lorvador.bemyteacher.request.Request;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CacheWriteResponseHandler implements ResponseHandler {

	private Bitmap bitmap = null;
	
	private DiskCache diskCache;
	
	private final String key;
	
	public CacheWriteResponseHandler(String id, DiskCache diskCache, String salt) {
		this.diskCache = diskCache;
		// The salt is appended before hashing, so one id with different salts maps to separate
		// entries.
		this.key = CommonUtils.toCacheKey(id + salt);
	}
	
	@Override
	public void onResponse(Request request, InputStream stream)
			throws IllegalStateException, IOException {
		
        DiskCache.Editor editor = diskCache.edit(key);
        // When edit() yields null, the response is neither read nor stored.
        if (editor != null) {
        	OutputStream outputStreamer = editor.newOutputStream(0);
        	
            BufferedInputStream in = null;
            BufferedOutputStream out = null;
            
            try {
				in = new BufferedInputStream(stream, 8 * 1024);
	            out = new BufferedOutputStream(outputStreamer, 8 * 1024);
	
	            int b;
	            // Both streams use 8 KiB buffers, so the single-byte read and write calls mostly
	            // hit memory rather than the underlying streams.
	            while ((b = in.read()) != -1) {
	                out.write(b);
	            }
	            // Flushing before commit pushes the buffered tail into the entry's stream.
	            out.flush();
	            
	            editor.commit();

            } catch (IOException e) {
				e.printStackTrace();
				// rollback if error
				editor.abort();
			} finally {
                try {
                	// The nested finally closes the input even when closing the output throws.
                	try {
                		if (out != null)
                			out.close();
                	} finally {
                		if (in != null)
                			in.close();
                	}
                } catch (IOException e) {
					e.printStackTrace();
				}
            }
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
