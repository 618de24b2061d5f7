/*
 * Standalone event for one voice upload, filled through setters with the voice bean, upload
 * metadata, key, tag and extra text; it does not extend the base holder.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.qiniu.VoiceBean;

/**
 * 七牛语音上传成功的事件；tag 是发起上传时给的标记，key 是语音在服务器上的路径，
 * extra 是录音时长。
 */
public class QiniuVoiceData {
	private VoiceBean voice;
	private String length;
	private String time;
	private Long size;
	private String hash;
	private String key;
	/**
	 * Object-typed, so the receiver must cast it back to the type the uploader stored.
	 */
	private Object tag;
	/**
	 * Plain String; any arithmetic on the duration needs parsing first.
	 */
	private String extra;

	public VoiceBean getVoice() {
		return voice;
	}

	public void setVoice(VoiceBean voice) {
		this.voice = voice;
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

	public void setHash(String hash) {
		this.hash = hash;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
