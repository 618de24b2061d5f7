/*
 * Builds in code a black screen that shows a centre-cropped square of the image file named by the
 * "path" extra, with a row of two buttons below it. cropCenter decodes the file at reduced size
 * and crops it. If it returns null, the activity cancels before anything is shown. Confirming
 * writes the square as JPEG into the cache directory and hands back its absolute path. Cancelling
 * or a failed write hands back RESULT_CANCELED.
 */
package com.lorvador.bemyteacher.view.uploadphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像裁剪：把 extra "path" 指向的图片按中心裁成正方形（边长最多 MAX_SIZE）并预览，
 * 点“确定”保存到缓存目录，以 extra "path" 返回新文件的路径；点“取消”或图片读不出来则返回 RESULT_CANCELED。
 */
public class CropImageActivity extends Activity {

	/**
	 * This is the largest side, in pixels, of the saved square, and also the target used when
	 * choosing the decode sample size.
	 */
	private static final int MAX_SIZE = 480;

	/**
	 * Set once in onCreate; saveAndReturn compresses it when the user confirms.
	 */
	private Bitmap cropped;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cropped = cropCenter(getIntent().getStringExtra("path"));
		// Null means the path was missing, was not a file, or could not be decoded. Finishing
		// here, before setContentView, means no screen is ever built.
		if (cropped == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(0xFF000000);
		ImageView preview = new ImageView(this);
		preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
		preview.setImageBitmap(cropped);
		// A height of 0 with weight 1 lets the preview fill all the height left over after the
		// button row.
		layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		LinearLayout buttons = new LinearLayout(this);
		buttons.addView(createButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		}));
		buttons.addView(createButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveAndReturn();
			}
		}));
		layout.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(layout);
	}

	private TextView createButton(String text, View.OnClickListener listener) {
		// This converts 15 dp to pixels; for example, density 3 gives 45 px.
		int padding = (int) (15 * getResources().getDisplayMetrics().density);
		TextView button = new TextView(this);
		button.setText(text);
		button.setTextColor(0xFFFFFFFF);
		button.setGravity(Gravity.CENTER);
		button.setPadding(padding, padding, padding, padding);
		button.setOnClickListener(listener);
		// A width of 0 with weight 1 makes the two buttons split the row equally.
		button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		return button;
	}

	/** 读出图片（大图先按比例缩小），裁出中间的正方形，读不出来返回 null */
	private Bitmap cropCenter(String path) {
		if (path == null || !new File(path).isFile()) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode reads only the image size and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int shortSide = Math.min(options.outWidth, options.outHeight);
		options.inSampleSize = 1;
		// The sample size doubles while half the current sampled short side still reaches
		// MAX_SIZE. For example, a short side of 2000 gives 1000 ≥ 480, so 2; then 500 ≥ 480, so
		// 4; then 250 stops. The decode runs at 1/4 with a short side of 500.
		while (shortSide / (options.inSampleSize * 2) >= MAX_SIZE) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		// The offsets centre the square. For example, a 500x800 bitmap gives side 500, x 0 and y
		// 150.
		Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
				(bitmap.getHeight() - side) / 2, side, side);
		// The square is only scaled down; one at or under 480 keeps its size.
		if (side > MAX_SIZE) {
			square = Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true);
		}
		return square;
	}

	private void saveAndReturn() {
		// The current time in milliseconds goes into the file name, so saves made at different
		// moments do not overwrite each other.
		File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// A false return from compress is turned into an IOException, so both kinds of failure
			// end in RESULT_CANCELED.
			if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
				throw new IOException("compress failed");
			}
			Intent data = new Intent();
			data.putExtra("path", file.getAbsolutePath());
			setResult(RESULT_OK, data);
		} catch (IOException e) {
			e.printStackTrace();
			setResult(RESULT_CANCELED);
		} finally {
			// The stream is closed on both success and failure. An error while closing is ignored,
			// and the result already set stays.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
		// This runs after one of the two results has been set on every path.
		finish();
	}
}
