/*
 * Lets ZXing decode a raw camera preview frame by reading its first width*height bytes as the
 * luminance plane. getRow and getMatrix serve rows or the whole plane from that buffer, and
 * getBitmap draws it as a grey image. Instances are made only inside this package, by
 * PlanarSourceFactory.buildFrame.
 */
package com.lorvador.bemyteacher.common.scan.camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * 一帧相机预览数据（YUV420，前width*height个字节为亮度）作为ZXing的亮度源，
 * 并可把亮度画成灰度图。
 */
public final class PreviewFrame extends LuminanceSource {

	private final byte[] yuvData;

	PreviewFrame(byte[] yuvData, int width, int height) {
		super(width, height);
		// Data shorter than the luminance plane is rejected; for example 640x480 needs at least
		// 307200 bytes.
		if (width * height > yuvData.length) {
			throw new IllegalArgumentException("Frame size exceeds the data");
		}
		this.yuvData = yuvData;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		if (y < 0 || y >= getHeight()) {
			throw new IllegalArgumentException("Requested row is outside the image: " + y);
		}
		int width = getWidth();
		// The caller's row buffer is reused when it is large enough.
		if (row == null || row.length < width) {
			row = new byte[width];
		}
		System.arraycopy(yuvData, y * width, row, 0, width);
		return row;
	}

	@Override
	public byte[] getMatrix() {
		int area = getWidth() * getHeight();
		// When the data is exactly the luminance plane, the array itself is returned without a
		// copy, so callers must not change it.
		if (yuvData.length == area) {
			return yuvData;
		}
		byte[] matrix = new byte[area];
		System.arraycopy(yuvData, 0, matrix, 0, area);
		return matrix;
	}

	/**
	 * 亮度画成的灰度图
	 */
	public Bitmap getBitmap() {
		int width = getWidth();
		int height = getHeight();
		int[] pixels = new int[width * height];
		for (int i = 0; i < pixels.length; i++) {
			int grey = yuvData[i] & 0xff;
			// Multiplying by 0x010101 copies the grey byte into red, green and blue; for example
			// 0x80 gives 0xFF808080.
			pixels[i] = 0xFF000000 | (grey * 0x00010101);
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
