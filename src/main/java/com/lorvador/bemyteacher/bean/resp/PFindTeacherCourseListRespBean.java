/*
 * Paged search result for finding teachers by course. getBeanEntity returns the
 * PFindTeacherCourseListInfoBean2 list. The overridden getOffset and getCount return the stored
 * page offset and count, each a boxed Long that is null when unset.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PFindTeacherCourseListInfoBean2;

import java.util.List;

/**
 * 寻找老师--通过课程查找 
 */
public class PFindTeacherCourseListRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<PFindTeacherCourseListInfoBean2> infobeans;
	private Long offset;
	private Long count;

	@Override
	public Object getBeanEntity() { 
		return infobeans ;
	}
	@Override
	public Long getOffset() { 
		return offset;
	}
	public void setOffset(Long offset) {
		this.offset = offset;
	}
	@Override
	public Long getCount() { 
		return count;
	}
	public void setCount(Long count) {
		this.count = count;
	}
	
}
