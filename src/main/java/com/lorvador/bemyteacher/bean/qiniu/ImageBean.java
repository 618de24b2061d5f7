/*
 * Write-only upload result with key, hash, dimensions w and h, and size. The numeric fields are
 * nullable Longs and no getter exposes any field.
 */
package com.lorvador.bemyteacher.bean.qiniu;

import java.io.Serializable;

/**
 * 七牛上传图片的返回
 */
public class ImageBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 文件key */
	private String key;
	/** 文件hash */
	private String hash;
	/** 宽 */
	private Long w;
	/** 高 */
	private Long h;
	/** 大小 */
	private Long size;

	public void setKey(String key) {
		this.key = key;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public void setW(Long w) {
		this.w = w;
	}

	public void setH(Long h) {
		this.h = h;
	}

	public void setSize(Long size) {
		this.size = size;
	}
}
