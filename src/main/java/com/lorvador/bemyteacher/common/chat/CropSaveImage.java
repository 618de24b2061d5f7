/*
 * saveImage decodes the file at a given path, re-encodes it as JPEG at quality 100 into the image
 * folder under the given name and returns the new path, or null when decoding or writing fails.
 */
package com.lorvador.bemyteacher.common.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorvador.bemyteacher.common.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存裁剪后的图片：把图片以JPEG写到图片目录，供上传使用
 */
public class CropSaveImage {

	public CropSaveImage(Context context) {
	}

	/**
	 * @param imagePath 裁剪后图片的路径
	 * @param fileName 保存的文件名
	 * @return 保存后的完整路径；图片读不出或写入失败时返回 null
	 */
	public String saveImage(String imagePath, String fileName) {
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
		if (bitmap == null) {
			return null;
		}
		File dir = new File(AppConstants.IMAGE_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// An existing file with the same name is overwritten.
		File file = new File(dir, fileName);
		// try-with-resources closes the stream on both the success and the error path.
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The output is always JPEG whatever the source format, so a PNG's transparency is
			// lost.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file.getPath();
	}
}
