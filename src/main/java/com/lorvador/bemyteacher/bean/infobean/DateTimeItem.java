package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class DateTimeItem implements Serializable{

	/**
	 * 周日到周六时间段信息
	 */
	private static final long serialVersionUID = 1L;
	
	private String content;
	
	private String bak;
	
	/** 是否显示全部日期 */
	private boolean fullTextShown;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getBak() {
		return bak;
	}

	public void setBak(String bak) {
		this.bak = bak;
	}

	/**
	 * The flag is a primitive boolean, so a new item starts with the short text (false).
	 */
	public boolean isFullTextShown() {
		return fullTextShown;
	}

	public void setFullTextShown(boolean fullTextShown) {
		this.fullTextShown = fullTextShown;
	}
	
}
