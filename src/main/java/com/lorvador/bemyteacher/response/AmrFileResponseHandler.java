/*
 * Copies the response stream into a file under the audio directory, adding the .amr suffix when
 * the name lacks it and refusing any name whose canonical path falls outside that directory. After
 * the bytes are written and flushed, statusCode becomes 200 if the file exists, and getRespObject
 * reports it. A failed write deletes the partial file. onNewResponse does nothing, and
 * getRespClass returns null.
 */
package com.lorvador.bemyteacher.response;

import android.graphics.Bitmap;
import android.os.Environment;

import com.lorvador.bemyteacher.cache.BitmapCache;
import com.lorvador.bemyteacher.common.AppConstants;
import com.lorvador.bemyteacher.request.Request;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The Class AmrFileResponseHandler.
 * 
 */
public class AmrFileResponseHandler implements ResponseHandler {
	
	/** The file name. */
	private String fileName;
	
	/** The status code. */
	private int statusCode;
	
	private final Bitmap bitmap = null;
	
	private BitmapCache bitmapCache;
	
	private String sourceName;
	
	private String name;
	
	/** The Constant externalStorageDir. */
	public final static File externalStorageDir = Environment.getExternalStorageDirectory();
	
	/** The Constant audioDir. */
	public final static File audioDir = new File(AppConstants.AUDIO_DIR);
	
	/**
	 * Instantiates a new amr file response handler.
	 * 
	 * @param sourceName
	 *            the file name
	 */
	public AmrFileResponseHandler(String sourceName) {
		// The stored name is rewritten with the suffix on the first onResponse call, and the
		// endsWith check keeps a repeat call from adding a second suffix.
		this.fileName = sourceName;
	}

	@Override
	public void onResponse(Request request, InputStream inStream)
			throws IllegalStateException, IOException {
		if (!audioDir.exists()) {
			audioDir.mkdirs();
		}
		StringBuilder filename = new StringBuilder(fileName);
		// 如果不是以.amr为结尾的文件名，添加后缀
		if (!fileName.endsWith(".amr")) {
			filename.append(".amr");
		}
		// For example, "lesson1" becomes "lesson1.amr", while "lesson1.amr" stays unchanged.
		fileName = filename.toString();
		String basePath = audioDir.getPath();
		if (!basePath.endsWith("/")) {
			basePath += "/";
		}
		File targetFile = new File(basePath + fileName);
		// A name such as "../x" resolves outside the directory, so the stream is closed and an
		// IOException is thrown before any file is opened.
		if (!isInsideDir(targetFile, audioDir)) {
			inStream.close();
			throw new IOException("Invalid audio file name: " + fileName);
		}
		FileOutputStream fos = new FileOutputStream(targetFile);
		BufferedOutputStream bos = new BufferedOutputStream(fos);
		// The flag becomes true only after every byte is written and flushed, so the finally block
		// deletes the file on any exception.
		boolean done = false;
		try {
			// 将输入流写入文件
			while (inStream.available() >= 1024) {
				bos.write(inStream.read());
			}
			// 将输入流写入文件
			int b;
			while ((b = inStream.read()) != -1) {
				bos.write(b);
			}
			bos.flush();
			
			if (targetFile.exists()) {
				// 设置响应状态码为200
				statusCode = 200;
			}
			done = true;
		} finally {
			// The nested finally blocks make each later close run even when an earlier close
			// throws.
			try {
				inStream.close();
			} finally {
				try {
					bos.close();
				} finally {
					fos.close();
					if (!done) {
						targetFile.delete();
					}
				}
			}
		}
	}
	
	/**
	 * The trailing separator keeps "/a/audio" from accepting "/a/audio2/x". Canonical paths
	 * resolve ".." segments before the prefix test.
	 */
	private static boolean isInsideDir(File file, File dir) throws IOException {
		String dirPath = dir.getCanonicalPath();
		if (!dirPath.endsWith(File.separator)) {
			dirPath += File.separator;
		}
		return file.getCanonicalPath().startsWith(dirPath);
	}
	
	@Override
	public void onNewResponse(Request request, InputStream inStream)
			throws IllegalStateException, IOException {
	}

	@Override
	public Object getRespObject() {
		// This is 200 after a successful write, and otherwise the int default 0, boxed as an
		// Integer.
		return statusCode;
	}

	@Override
	public Class<?> getRespClass() {
		return null;
	}
	
}
