/*
 * Fixed groups of ZXing barcode formats: nine one-dimensional formats, QR Code alone, and Data
 * Matrix alone. The vectors are built once in the static block and shared within the package, so a
 * change to one affects every user of it.
 */
package com.lorvador.bemyteacher.common.scan.decode;

import com.google.zxing.BarcodeFormat;

import java.util.Vector;

/**
 * 扫码时可识别的条码格式分组（DecodeThread在未指定格式时全部使用）
 */
final class DecodeFormatManager {

	/** 一维码：商品码和常用工业码 */
	static final Vector<BarcodeFormat> ONE_D_FORMATS;
	/** 二维码 */
	static final Vector<BarcodeFormat> QR_CODE_FORMATS;
	/** Data Matrix码 */
	static final Vector<BarcodeFormat> DATA_MATRIX_FORMATS;

	static {
		// Capacity 9 matches the nine formats added below.
		ONE_D_FORMATS = new Vector<BarcodeFormat>(9);
		ONE_D_FORMATS.add(BarcodeFormat.UPC_A);
		ONE_D_FORMATS.add(BarcodeFormat.UPC_E);
		ONE_D_FORMATS.add(BarcodeFormat.EAN_13);
		ONE_D_FORMATS.add(BarcodeFormat.EAN_8);
		ONE_D_FORMATS.add(BarcodeFormat.RSS_14);
		ONE_D_FORMATS.add(BarcodeFormat.CODE_39);
		ONE_D_FORMATS.add(BarcodeFormat.CODE_93);
		ONE_D_FORMATS.add(BarcodeFormat.CODE_128);
		ONE_D_FORMATS.add(BarcodeFormat.ITF);
		QR_CODE_FORMATS = new Vector<BarcodeFormat>(1);
		QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE);
		DATA_MATRIX_FORMATS = new Vector<BarcodeFormat>(1);
		DATA_MATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX);
	}

	/**
	 * Not instantiable; only the static groups are used.
	 */
	private DecodeFormatManager() {
	}
}
