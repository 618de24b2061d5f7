/*
 * Holds one search keyword with its search count as a Long, which stays null until set.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 
 * @ClassName: PSearchTeacherHotKeyInfoBean
 * @Description: 热门搜索导师的关键字实体类
 */
public class PSearchTeacherHotKeyInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String keyword;
	private Long search_nb;

	public String getKeyword() {
		return keyword;
	}

	public Long getSearch_nb() {
		return search_nb;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * Sorting keywords by count must handle null, because unboxing a never-set search_nb throws
	 * NullPointerException.
	 */
	public void setSearch_nb(Long search_nb) {
		this.search_nb = search_nb;
	}
}
