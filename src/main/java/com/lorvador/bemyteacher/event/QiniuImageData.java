/*
 * Standalone event for one image upload, filled through setters with the image bean, dimensions,
 * size, hash, key and a tag object; it does not extend the base holder.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.qiniu.ImageBean;

/**
 * 七牛图片上传成功的事件；tag 是发起上传时给的标记，key 是图片在图片服务器上的路径。
 */
public class QiniuImageData {
	private ImageBean image;
	private Long width;
	private Long height;
	private Long size;
	private String hash;
	private String key;
	/**
	 * Typed as Object, so callers must cast it back to whatever type they stored.
	 */
	private Object tag;

	public ImageBean getImage() {
		return image;
	}

	public void setImage(ImageBean image) {
		this.image = image;
	}

	public void setWidth(Long width) {
		this.width = width;
	}

	public void setHeight(Long height) {
		this.height = height;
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
}
