/*
 * Describes one item of an in-app scrolling list: an image, a jump target given by type, id and
 * path, and share-page data. Its fields match PAppRecommendedListInfoBean without the left and
 * right titles. The two classes share no supertype, so a field change in one is not carried to the
 * other.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PAppScrollListInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 分享标题
	 */
	private String sharepage_title;

	/**
	 * 图片url
	 */
	private String image_url;
	/**
	 * 跳转类型
	 */
	private String jump_type;
	/**
	 * 跳转id
	 */
	private String jump_id;
	/**
	 * 跳转路径
	 */
	private String jump_url;
	/**
	 * App分享连接
	 */
	private String sharepage_url;
	/**
	 * 分享图标
	 */
	private String sharepage_recommend_picture;


	public String getSharepage_title() {
		return sharepage_title;
	}

	public void setSharepage_title(String sharepage_title) {
		this.sharepage_title = sharepage_title;
	}

	public String getImage_url() {
		return image_url;
	}

	/**
	 * The jump fields are independent strings with no checks, so any of them may be null when
	 * read.
	 */
	public String getJump_type() {
		return jump_type;
	}

	public String getJump_id() {
		return jump_id;
	}

	public String getJump_url() {
		return jump_url;
	}

	public String getSharepage_url() {
		return sharepage_url;
	}

	public String getSharepage_recommend_picture() {
		return sharepage_recommend_picture;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setJump_type(String jump_type) {
		this.jump_type = jump_type;
	}

	public void setJump_id(String jump_id) {
		this.jump_id = jump_id;
	}

	public void setJump_url(String jump_url) {
		this.jump_url = jump_url;
	}

	public void setSharepage_url(String sharepage_url) {
		this.sharepage_url = sharepage_url;
	}

	public void setSharepage_recommend_picture(
			String sharepage_recommend_picture) {
		this.sharepage_recommend_picture = sharepage_recommend_picture;
	}
	
}
