/*
 * Main-thread handler that drives the scan loop between the camera, DecodeThread and
 * CaptureActivity. The constructor starts the decode thread and the preview, then requests the
 * first frame with R.id.decode for the decode thread's handler. The decode side answers with
 * decode_succeeded or decode_failed. A failure asks for another frame while decoding is true, and
 * a success ends the loop and gives the Result and optional bitmap to the activity. quit stops the
 * preview, tells the decode thread to quit and waits for it.
 */
package com.lorvador.bemyteacher.common.scan.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.lorvador.bemyteacher.activity.qrcode.CaptureActivity;
import com.lorvador.bemyteacher.common.scan.camera.PlanarSourceFactory;
import com.hzganggangparents.R;

import java.util.Vector;

/**
 * 扫码页面的消息处理：启动解码线程和相机预览，一帧解码失败就再取下一帧，
 * 解码成功则把结果交给CaptureActivity。
 */
public final class CaptureHandler extends Handler {

	private final CaptureActivity activity;
	private final DecodeThread decodeThread;
	private boolean decoding;

	public CaptureHandler(final CaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		this.activity = activity;
		decodeThread = new DecodeThread(activity, decodeFormats, characterSet,
				new ResultPointCallback() {
					@Override
					public void foundPossibleResultPoint(ResultPoint point) {
						// 找到可能的定位点时重画取景框
						activity.getViewfinderView().postInvalidate();
					}
				});
		// Started before its handler is passed below as the target of frame messages.
		decodeThread.start();
		PlanarSourceFactory.getInstance().startPreview();
		// Set before the first request so that a failure reply keeps the loop going.
		decoding = true;
		PlanarSourceFactory.getInstance().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
		activity.drawViewfinder();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.decode_succeeded) {
			// Clearing the flag stops further frame requests after a result.
			decoding = false;
			Bundle bundle = message.getData();
			// The bitmap is optional: a missing bundle or entry gives null.
			Bitmap barcode = bundle == null ? null
					: (Bitmap) bundle.getParcelable(DecodeThread.BARCODE_BITMAP);
			activity.handleDecode((Result) message.obj, barcode);
		} else if (message.what == R.id.decode_failed) {
			// 这一帧没有识别出来，继续取下一帧
			if (decoding) {
				// Each failure asks for exactly one new frame, so frames are decoded one at a
				// time.
				PlanarSourceFactory.getInstance().requestPreviewFrame(decodeThread.getHandler(),
						R.id.decode);
			}
		}
	}

	/**
	 * 停止预览并结束解码线程
	 */
	public void quit() {
		// Cleared first so that a decode_failed still in the queue does not request another frame.
		decoding = false;
		PlanarSourceFactory.getInstance().stopPreview();
		Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
		quit.sendToTarget();
		try {
			// Waits for the decode thread to end; an interrupt is ignored and quit carries on.
			decodeThread.join();
		} catch (InterruptedException e) {
		}
		// Drops replies posted before the thread ended, so the activity gets no result after quit.
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}
}
