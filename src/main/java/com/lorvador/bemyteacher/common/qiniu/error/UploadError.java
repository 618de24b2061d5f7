/*
 * Checked exception whose message QiniuUploader passes to UploadCallback.onFailure.
 */
package com.lorvador.bemyteacher.common.qiniu.error;

/**
 * 上传失败的原因
 */
public class UploadError extends Exception {

	private static final long serialVersionUID = 1L;

	public UploadError(String message) {
		super(message);
	}
}
