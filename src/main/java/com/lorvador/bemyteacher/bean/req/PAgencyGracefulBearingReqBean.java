/*
 * Request bean adding course_id, offset and count to BaseClientInfoBean. All three are boxed
 * Longs, so each stays null until its setter is called, and none is validated here.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PAgencyGracefulBearingReqBean extends BaseClientInfoBean{

	private Long course_id;
	private Long offset;
	private Long count;
	public Long getCourse_id() {
		return course_id;
	}
	public Long getOffset() {
		return offset;
	}
	public Long getCount() {
		return count;
	}
	public void setCourse_id(Long course_id) {
		this.course_id = course_id;
	}
	public void setOffset(Long offset) {
		this.offset = offset;
	}
	public void setCount(Long count) {
		this.count = count;
	}
	
	
}
