/*
 * Describes one item of an in-app recommendation list: two titles, an image, a jump target given
 * by type, id and path, and share-page data. It is a serializable bean with no logic: each setter
 * stores the given string and the getter returns it, null when unset. Lists of these are carried
 * by PAppRecommendedListInfoBean2.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class PAppRecommendedListInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * 分享标题
	 */
	private String sharepage_title;
	
	/**
	 * 左侧标题
	 */
	private String left_title;
	/**
	 * 右侧标题
	 */
	private String right_title;
	/**
	 * 跳转id
	 */
	private String jump_id;
	/**
	 * 列表项图片URL
	 */
	private String image_url;
	/**
	 * 跳转类型
	 */
	private String jump_type;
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

	public String getLeft_title() {
		return left_title;
	}

	public String getRight_title() {
		return right_title;
	}

	public String getJump_id() {
		return jump_id;
	}

	public String getImage_url() {
		return image_url;
	}

	/**
	 * The jump type, id and path are three separate strings. The bean does not require that the
	 * ones needed for a given type are filled, so readers must handle null in any of them.
	 */
	public String getJump_type() {
		return jump_type;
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

	public void setLeft_title(String left_title) {
		this.left_title = left_title;
	}

	public void setRight_title(String right_title) {
		this.right_title = right_title;
	}

	/**
	 * The jump id is a String even where it names a numeric record, so callers parse it themselves
	 * and must handle text that is not a number.
	 */
	public void setJump_id(String jump_id) {
		this.jump_id = jump_id;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setJump_type(String jump_type) {
		this.jump_type = jump_type;
	}

	public void setJump_url(String jump_url) {
		this.jump_url = jump_url;
	}

	public void setSharepage_url(String sharepage_url) {
		this.sharepage_url = sharepage_url;
	}

	public void setSharepage_recommend_picture(String sharepage_recommend_picture) {
		this.sharepage_recommend_picture = sharepage_recommend_picture;
	}
	
	
	
}
