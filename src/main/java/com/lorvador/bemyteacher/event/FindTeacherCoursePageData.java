/*
 * Paged variant of the teacher course search result; the inherited id and parent id accessors are
 * overridden to store two paging Longs instead of delegating to the base class.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PFindTeacherCourseListInfoBean;

import java.util.List;

/**
 * 搜索老师课程的分页结果；id 位是条数（count），parentId 位是偏移（offset）。
 */
public class FindTeacherCoursePageData extends BaseDataHolder {
	private List<PFindTeacherCourseListInfoBean> teacherCourses;
	private Long count;
	private Long offset;

	@Override
	public void setValue(Object value) {
		// Unchecked cast: a non-List throws ClassCastException, wrong elements surface only on
		// read.
		this.teacherCourses = (List<PFindTeacherCourseListInfoBean>) value;
	}

	public List<PFindTeacherCourseListInfoBean> getTeacherCourses() {
		return teacherCourses;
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
