/*
 * Receives the callbacks for one image upload started by QiniuUtil and shows progress in the
 * owner's progress view. It clears the owner's uploading flag on success or failure so another
 * upload may start. On success it builds an ImageBean from the response's hash, key, width, height
 * and size, then posts it with the caller's tag as a QiniuImageData event on the default EventBus.
 */
package com.lorvador.bemyteacher.common.qiniu;

import com.lorvador.bemyteacher.bean.qiniu.ImageBean;
import com.lorvador.bemyteacher.common.qiniu.callback.UploadCallback;
import com.lorvador.bemyteacher.common.qiniu.error.UploadError;
import com.lorvador.bemyteacher.event.QiniuImageData;
import de.greenrobot.event.EventBus;

import org.json.JSONObject;

class ImageUploadHandler extends UploadCallback {

	final QiniuUtil owner;
	/**
	 * Opaque value from the caller of uploadImage, handed back in the posted event so subscribers
	 * can tell which upload finished.
	 */
	final Object tag;

	ImageUploadHandler(QiniuUtil owner, Object tag) {
		this.owner = owner;
		this.tag = tag;
	}

	@Override
	public void onProgress(long soFar, long total) {
		if (owner.progressView != null)
			owner.progressView.setText(soFar + "/" + total);
	}

	@Override
	public void onSuccess(JSONObject response) {
		// Cleared first, so the owner accepts new uploads even if parsing below throws.
		owner.uploading = false;
		String hash = response.optString("hash", "");
		// Missing fields fall back to "0" or "", so an absent width becomes 0; a present but
		// non-numeric value makes Long.valueOf throw out of this method before any event is
		// posted.
		String w = response.optString("w", "0");
		String h = response.optString("h", "0");
		String size = response.optString("size", "0");
		String key = response.optString("key", "");
		ImageBean image = new ImageBean();
		image.setH(Long.valueOf(h));
		image.setW(Long.valueOf(w));
		image.setHash(hash);
		image.setKey(key);
		image.setSize(Long.valueOf(size));

		if (owner.progressView != null)
			owner.progressView.setText("上传成功! ");
		// Any exception while building or posting the event is swallowed.
		try {
			QiniuImageData data = new QiniuImageData();
			data.setImage(image);
			data.setHeight(Long.valueOf(h));
			data.setWidth(Long.valueOf(w));
			data.setSize(Long.valueOf(size));
			data.setHash(hash);
			data.setKey(key);
			data.setTag(tag);
			EventBus.getDefault().post(data);
		} catch (Exception e) {
		}

	}

	@Override
	public void onFailure(UploadError error) {
		// Failure also clears the flag, so the same instance can start another upload; no event is
		// posted.
		owner.uploading = false;
		if (owner.progressView != null)
			owner.progressView.setText("错误: " + error.getMessage());
	}

}
