/*
 * Hosts the barcode decoder on its own looper thread. The constructor gathers the decoding hints,
 * run creates a DecodeHandler bound to this thread and then loops, and getHandler blocks callers
 * until that handler exists. The thread must therefore be started before getHandler is called, or
 * the caller waits indefinitely.
 */
package com.lorvador.bemyteacher.common.scan.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.lorvador.bemyteacher.activity.qrcode.CaptureActivity;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {

	public static final String BARCODE_BITMAP = "barcode_bitmap";

	private final CaptureActivity activity;
	private final Hashtable<DecodeHintType, Object> hints;
	private Handler handler;
	private final CountDownLatch handlerLatch;

	DecodeThread(CaptureActivity activity, Vector<com.google.zxing.BarcodeFormat> decodeFormats, String characterSet, ResultPointCallback resultPointCallback) {

		this.activity = activity;
		handlerLatch = new CountDownLatch(1);

		hints = new Hashtable<DecodeHintType, Object>(3);

		// Without given formats, all known formats are used.
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<com.google.zxing.BarcodeFormat>();
			decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
			decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
			decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
		}
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);


		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		// Hashtable rejects null values, so a null resultPointCallback makes this put throw;
		// characterSet is guarded above for the same reason.
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);

	}


	Handler getHandler() {
		try {
			handlerLatch.await();
		} catch (InterruptedException ie) {
		}
		// An interrupted wait is ignored and returns handler as it stands, which is null if run
		// has not yet built it.
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Created after Looper.prepare so the handler attaches to this thread's looper, and the
		// latch is released only once it is assigned.
		handler = new DecodeHandler(activity, hints);
		handlerLatch.countDown();
		Looper.loop();
	}

}
