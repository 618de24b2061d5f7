/*
 * Event holder for a location search: a keyword and a page number, which stays 0 until setPageNo
 * is called.
 */
package com.lorvador.bemyteacher.location;

import com.lorvador.bemyteacher.event.BaseDataHolder;

public class LocationQuery extends BaseDataHolder {
	private String keyword;
	private int pageNo;
	
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public int getPageNo() {
		return pageNo;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	
}
