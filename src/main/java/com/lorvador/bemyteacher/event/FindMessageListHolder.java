/*
 * Holds a page of message list beans, with page index stored through setId and page size through
 * setParentId.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PFindMessageListInfoBean;

import java.util.List;

public class FindMessageListHolder extends BaseDataHolder {

	private List<PFindMessageListInfoBean> messages;
	private Long pageIndex;
	private Long pageSize;

	/**
	 * Casts without checking, so a non-List argument throws ClassCastException; null clears the
	 * list.
	 */
	@Override
	public void setValue(Object value) {
		this.messages = (List<PFindMessageListInfoBean>) value;
	}

	public List<PFindMessageListInfoBean> getMessages() {
		return messages;
	}

	@Override
	public void setId(Long id) {
		this.pageIndex = id;
	}

	@Override
	public Long getId() {
		return pageIndex;
	}

	@Override
	public void setParentId(Long parentId) {
		this.pageSize = parentId;
	}

	@Override
	public Long getParentId() {
		return pageSize;
	}
}
