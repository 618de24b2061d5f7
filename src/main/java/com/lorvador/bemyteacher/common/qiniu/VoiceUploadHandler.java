/*
 * Receives the callbacks for one voice upload started by QiniuUtil, shows progress in the owner's
 * progress view and clears the owner's uploading flag when the upload ends either way. On success
 * it reads hash, key, length, time and size from the response into a VoiceBean. It then posts that
 * bean as a QiniuVoiceData event on the default EventBus, together with the caller's tag and
 * extra.
 */
package com.lorvador.bemyteacher.common.qiniu;

import com.lorvador.bemyteacher.bean.qiniu.VoiceBean;
import com.lorvador.bemyteacher.common.qiniu.callback.UploadCallback;
import com.lorvador.bemyteacher.common.qiniu.error.UploadError;
import com.lorvador.bemyteacher.event.QiniuVoiceData;
import de.greenrobot.event.EventBus;

import org.json.JSONObject;

class VoiceUploadHandler extends UploadCallback {

	final QiniuUtil owner;
	final Object tag;
	/**
	 * Caller-supplied string from uploadVoice, copied unchanged into the posted event next to the
	 * tag.
	 */
	final String extra;

	VoiceUploadHandler(QiniuUtil owner, Object tag, String extra) {
		this.owner = owner;
		this.extra = extra;
		this.tag = tag;
	}

	@Override
	public void onProgress(long soFar, long total) {
		if (owner.progressView != null)
			owner.progressView.setText(soFar + "/" + total);
	}

	@Override
	public void onSuccess(JSONObject response) {
		// Cleared before parsing, so the owner is free again even if parsing throws.
		owner.uploading = false;
		String hash = response.optString("hash", "");
		// Length and time stay strings; only size is parsed, where a missing value becomes 0 and a
		// non-numeric one makes Long.valueOf throw before any event is built.
		String length = response.optString("length", "0");
		String time = response.optString("time", "");
		String size = response.optString("size", "0");
		String key = response.optString("key", "");

		VoiceBean voice = new VoiceBean();
		voice.setHash(hash);
		voice.setKey(key);
		voice.setLength(length);
		voice.setSize(Long.valueOf(size));
		voice.setTime(time);

		if (owner.progressView != null)
			owner.progressView.setText("上传成功! ");
		try {
			QiniuVoiceData data = new QiniuVoiceData();
			data.setVoice(voice);
			data.setLength(length);
			data.setTime(time);
			data.setSize(Long.valueOf(size));
			data.setHash(hash);
			data.setKey(key);
			data.setTag(tag);
			data.setExtra(extra);
			// Any exception while building or posting the event is swallowed.
			EventBus.getDefault().post(data);
		} catch (Exception e) {
		}
	}

	@Override
	public void onFailure(UploadError error) {
		// A failed upload also frees the owner for the next call; nothing is posted on EventBus.
		owner.uploading = false;
		if (owner.progressView != null)
			owner.progressView.setText("错误: " + error.getMessage());
	}

}
