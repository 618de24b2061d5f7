/*
 * Paged result wrapping a list of PFindTeacherCourseListInfoBean; the list is returned as an
 * Object from getBeanEntity, and offset and count are stored and read as boxed Long, null until
 * assigned.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PFindTeacherCourseListInfoBean;

import java.util.List;

public class PSearchTeacherCourseRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<PFindTeacherCourseListInfoBean> infobeans;
	
	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}
	
	private Long offset;

	@Override
	public Long getOffset() {
		return offset;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	private Long count;

	@Override
	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}

}
