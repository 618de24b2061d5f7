/*
 * One page of followed teachers for its listener: setValue keeps the list and the id and parent id
 * overrides keep paging numbers in separate fields, so reading them never reaches the base class.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PViewCollectTeacherListInfoBean;

import java.util.List;

/**
 * 关注的老师列表；id 位是条数（count），parentId 位是偏移（offset）。
 */
public class CollectTeacherListData extends BaseDataHolder {
	private List<PViewCollectTeacherListInfoBean> teachers;
	private Long count;
	private Long offset;

	@Override
	public void setValue(Object value) {
		// Unchecked List cast.
		this.teachers = (List<PViewCollectTeacherListInfoBean>) value;
	}

	public List<PViewCollectTeacherListInfoBean> getTeachers() {
		return teachers;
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
