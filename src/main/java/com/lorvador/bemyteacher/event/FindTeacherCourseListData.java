/*
 * Teacher course search result: setValue stores the list, and the tag is a separate field set and
 * read directly, left null unless setTag is called.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PFindTeacherCourseListInfoBean;

import java.util.List;

/**
 * 搜索老师课程的结果；tag 是请求方带回的搜索词。
 */
public class FindTeacherCourseListData extends BaseDataHolder {
	private List<PFindTeacherCourseListInfoBean> teacherCourses;
	private String tag;

	@Override
	public void setValue(Object value) {
		this.teacherCourses = (List<PFindTeacherCourseListInfoBean>) value;
	}

	public List<PFindTeacherCourseListInfoBean> getTeacherCourses() {
		return teacherCourses;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
