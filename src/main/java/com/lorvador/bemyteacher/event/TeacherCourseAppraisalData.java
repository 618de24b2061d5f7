/*
 * Teacher course appraisal page: setValue keeps the list, the id overrides keep two paging Longs,
 * and setType records a type string that matchesTag later compares against.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseAppraisalInfoBean;

import java.util.List;

/**
 * 老师课程评价列表；id 位是条数（count），parentId 位是偏移（offset）。
 * setType(String) 保存请求时的筛选类型。
 */
public class TeacherCourseAppraisalData extends BaseDataHolder {
	private List<PViewTeacherCourseAppraisalInfoBean> appraisals;
	private Long count;
	private Long offset;
	private String tag;

	@Override
	public void setValue(Object value) {
		this.appraisals = (List<PViewTeacherCourseAppraisalInfoBean>) value;
	}

	public List<PViewTeacherCourseAppraisalInfoBean> getAppraisals() {
		return appraisals;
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

	/**
	 * 保存请求时的筛选类型（不是结果码）。
	 */
	public void setType(String tag) {
		this.tag = tag;
	}

	/**
	 * Calls equals on the argument, so who must be non-null; with no type set it returns false,
	 * and matchesTag("a") after setType("a") returns true.
	 */
	public boolean matchesTag(String who) {
		return who.equals(tag);
	}
}
