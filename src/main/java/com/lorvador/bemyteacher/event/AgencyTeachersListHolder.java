/*
 * Holds a page of agency teacher beans, mapping page index to the id slot and page size to the
 * parent id slot.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PAgencyTeachersListInfoBean;

import java.util.List;

public class AgencyTeachersListHolder extends BaseDataHolder {
	private Long pageIndex;
	private Long pageSize;
	private List<PAgencyTeachersListInfoBean> teachers;

	@Override
	public Long getId() {
		return pageIndex;
	}

	@Override
	public void setId(Long pageIndex) {
		this.pageIndex = pageIndex;
	}

	@Override
	public Long getParentId() {
		return pageSize;
	}

	@Override
	public void setParentId(Long id) {
		this.pageSize = id;
	}

	/**
	 * Writes the same field as setValue, but with a typed list, so no cast can fail.
	 */
	public void setTeachers(List<PAgencyTeachersListInfoBean> teachers) {
		this.teachers = teachers;
	}

	@Override
	public void setValue(Object value) {
		this.teachers = (List<PAgencyTeachersListInfoBean>) value;
	}

	public List<PAgencyTeachersListInfoBean> getTeachers() {
		return teachers;
	}

}
