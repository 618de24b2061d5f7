package com.lorvador.bemyteacher.common.qiniu.callback;

import com.lorvador.bemyteacher.common.qiniu.error.UploadError;

import org.json.JSONObject;

/**
 * 上传结果回调（在主线程上调用）
 */
public abstract class UploadCallback {

	/** 已发送 soFar 字节，共 total 字节 */
	public abstract void onProgress(long soFar, long total);

	/** 上传成功，response 为上传服务器返回的 JSON（key、hash、size 等） */
	public abstract void onSuccess(JSONObject response);

	public abstract void onFailure(UploadError error);
}
