/*
 * Holds a page of PFindTeacherCourseListInfoBean2 items, plus page index in the id slot and page
 * size in the parent id slot.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PFindTeacherCourseListInfoBean2;

import java.util.List;

public class FindTeacherCourseListHolder extends BaseDataHolder {

	private List<PFindTeacherCourseListInfoBean2> courses;
	private Long pageIndex;
	private Long pageSize;

	/**
	 * The list is exposed only by getCourses; getValue keeps returning null.
	 */
	@Override
	public void setValue(Object value) {
		this.courses = (List<PFindTeacherCourseListInfoBean2>) value;
	}

	public List<PFindTeacherCourseListInfoBean2> getCourses() {
		return courses;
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
