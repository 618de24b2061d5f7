/*
 * Teaching diary page: the diary list and the two paging Longs are held in separate fields, each
 * replaced on every call to its setter.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewTeachingDiaryBean;

import java.util.List;

/**
 * 教学日志列表；id 位是条数（count），parentId 位是偏移（offset）。
 */
public class TeachingDiaryListData extends BaseDataHolder {
	private List<ParentsViewTeachingDiaryBean> list;
	private Long count;
	private Long offset;

	@Override
	public void setValue(Object value) {
		// Only the List type is checked; element types are not.
		this.list = (List<ParentsViewTeachingDiaryBean>) value;
	}

	public List<ParentsViewTeachingDiaryBean> getList() {
		return list;
	}

	@Override
	public void setId(Long id) {
		this.count = id;
	}

	@Override
	public Long getId() {
		return count;
	}

	@Override
	public void setParentId(Long parentId) {
		this.offset = parentId;
	}

	@Override
	public Long getParentId() {
		return offset;
	}
}
