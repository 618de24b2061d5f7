/*
 * Groups a titled recommendation section, pairing a list title with a list of
 * PAppRecommendedListInfoBean items, as a serializable bean.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;
import java.util.List;

public class PAppRecommendedListInfoBean2 implements Serializable {
	private static final long serialVersionUID = 1L;
	

	/**
	 * 列表标题
	 */
	private String recommend_title;
	/**
	 * 推荐列表
	 */
	private List<PAppRecommendedListInfoBean> recommend_list;

	public String getRecommend_title() {
		return recommend_title;
	}

	public List<PAppRecommendedListInfoBean> getRecommend_list() {
		return recommend_list;
	}

	public void setRecommend_title(String recommend_title) {
		this.recommend_title = recommend_title;
	}

	/**
	 * Stores the list reference passed in, so later changes to that list show through this bean. A
	 * null list stays null, and the getter then returns null rather than an empty list.
	 */
	public void setRecommend_list(
			List<PAppRecommendedListInfoBean> recommend_list) {
		this.recommend_list = recommend_list;
	}
}
