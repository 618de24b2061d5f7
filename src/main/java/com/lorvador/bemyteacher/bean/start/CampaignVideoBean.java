/*
 * Read-only item describing a campaign video with a title, an image address and a jump address; it
 * has getters only and is serializable so it can be stored or passed along.
 */
package com.lorvador.bemyteacher.bean.start;

import java.io.Serializable;

/**
 * 活动视频
 */
public class CampaignVideoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 标题 */
	private String title;
	/** 图片地址 */
	private String imageurl;
	/** 跳转地址 */
	private String jumpurl;

	public String getTitle() {
		return title;
	}

	public String getImageurl() {
		return imageurl;
	}

	public String getJumpurl() {
		return jumpurl;
	}
}
