/*
 * Mutable pair of name and sortLetters. Nothing here derives sortLetters from name, so the two are
 * set independently and may disagree.
 */
package com.lorvador.bemyteacher.bean.location;

import java.io.Serializable;

/**
 * 城市名及其拼音首字母（用于城市列表排序和分组）
 */
public class PinYinBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 城市名 */
	private String name;
	/** 拼音首字母 */
	private String sortLetters;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
}
