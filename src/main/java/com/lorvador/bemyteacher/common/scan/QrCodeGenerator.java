/*
 * Renders a string as a black-and-white QR code bitmap with ZXing and shows it in the configured
 * ImageView. setImageView must be called before encode, or encode does nothing.
 */
package com.lorvador.bemyteacher.common.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 把一段文字生成二维码图片，显示到设置的ImageView上
 */
public class QrCodeGenerator {

	private Context context;
	private ImageView imageView;

	public void setContext(Context context) {
		this.context = context;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	/**
	 * @param contents 二维码内容
	 * @param dimension 图片边长（像素）
	 */
	public void encode(String contents, int dimension) {
		// Missing content or no target view: return without drawing.
		if (contents == null || imageView == null) {
			return;
		}
		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		// The UTF-8 hint lets non-ASCII text such as Chinese be encoded correctly.
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		try {
			// The real width and height are read back from the matrix, because it can be larger
			// than dimension when the code needs more modules.
			BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE,
					dimension, dimension, hints);
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				int offset = y * width;
				for (int x = 0; x < width; x++) {
					// Set modules become opaque black and the rest opaque white; pixels are stored
					// row by row, so the index is y*width + x.
					pixels[offset + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			imageView.setImageBitmap(bitmap);
		} catch (WriterException e) {
			// An encoding failure is only logged, and the view keeps its previous image.
			e.printStackTrace();
		}
	}
}
