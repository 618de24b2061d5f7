/*
 * Singleton wrapper around the legacy Camera used for scanning. init creates the instance,
 * openDriver opens the camera onto a surface, and startPreview and stopPreview switch the preview
 * on and off. requestPreviewFrame asks for one frame, which a one-shot callback sends as a Message
 * to the given handler. buildFrame wraps raw frame bytes for decoding. Calls must follow the order
 * open, start preview, request frame, because a request is ignored unless the camera is open and
 * previewing.
 */
package com.lorvador.bemyteacher.common.scan.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的相机：打开/关闭相机、开始/停止预览，按需取一帧预览数据交给解码线程，
 * 并把预览数据包装成ZXing的亮度源。
 */
public final class PlanarSourceFactory {

	/**
	 * Null until init runs; getInstance returns it as it is.
	 */
	private static PlanarSourceFactory planarSourceFactory;

	/**
	 * A single callback object is reused for every frame request; setHandler retargets it.
	 */
	private final FramePreviewCallback previewCallback = new FramePreviewCallback();
	private Camera camera;
	private boolean previewing;

	/**
	 * Must run before getInstance is used; later calls keep the first instance.
	 */
	public static void init(Context context) {
		if (planarSourceFactory == null) {
			planarSourceFactory = new PlanarSourceFactory();
		}
	}

	public static PlanarSourceFactory getInstance() {
		return planarSourceFactory;
	}

	private PlanarSourceFactory() {
	}

	/**
	 * 打开相机并把预览显示到surface上
	 */
	public void openDriver(SurfaceHolder holder) throws IOException {
		// Opening again while a camera is held does nothing; a null from Camera.open is reported
		// as an IOException.
		if (camera == null) {
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("No camera");
			}
			camera.setPreviewDisplay(holder);
			// 竖屏显示，解码前DecodeHandler再把帧旋转90度
			camera.setDisplayOrientation(90);
		}
	}

	public void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
			// release also ends the preview, so the flag is reset to let startPreview run again
			// after the camera is reopened.
			previewing = false;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			// The pending one-shot request is cancelled and the target cleared, so a frame that
			// still arrives sends nothing.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewCallback.setHandler(null, 0);
			previewing = false;
		}
	}

	/**
	 * 取下一帧预览，以message（arg1宽，arg2高，obj数据）发给handler
	 */
	public void requestPreviewFrame(Handler handler, int message) {
		if (camera != null && previewing) {
			// The target is stored before the callback is registered, so the coming frame finds
			// it.
			previewCallback.setHandler(handler, message);
			camera.setOneShotPreviewCallback(previewCallback);
		}
	}

	/**
	 * Wraps a frame for ZXing; it throws if data holds fewer than width*height bytes.
	 */
	public PreviewFrame buildFrame(byte[] data, int width, int height) {
		return new PreviewFrame(data, width, height);
	}

	/**
	 * Turns one preview frame into a Message: arg1 is the width, arg2 the height and obj the raw
	 * bytes.
	 */
	private static final class FramePreviewCallback implements Camera.PreviewCallback {
		private Handler previewHandler;
		private int previewMessage;

		void setHandler(Handler previewHandler, int previewMessage) {
			this.previewHandler = previewHandler;
			this.previewMessage = previewMessage;
		}

		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			// No target means the frame was not requested or was cancelled; it is dropped.
			if (previewHandler != null) {
				// The size comes from the camera's current preview size, not from the length of
				// data.
				Camera.Size size = camera.getParameters().getPreviewSize();
				Message message = previewHandler.obtainMessage(previewMessage, size.width,
						size.height, data);
				message.sendToTarget();
				// Cleared after one send, so each request yields at most one message.
				previewHandler = null;
			}
		}
	}
}
