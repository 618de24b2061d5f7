/*
 * Write-only upload result for a voice clip: key, hash, size as a nullable Long, and length and
 * time kept as unparsed Strings, with no getters.
 */
package com.lorvador.bemyteacher.bean.qiniu;

import java.io.Serializable;

/**
 * 七牛上传语音的返回
 */
public class VoiceBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 文件key */
	private String key;
	/** 文件hash */
	private String hash;
	/** 时长 */
	private String length;
	/** 时间 */
	private String time;
	/** 大小 */
	private Long size;

	public void setKey(String key) {
		this.key = key;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setSize(Long size) {
		this.size = size;
	}
}
