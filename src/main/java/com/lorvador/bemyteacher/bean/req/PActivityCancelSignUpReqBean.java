/*
 * Extends BaseClientInfoBean with one activity_id, a boxed Long that is null until its setter
 * runs.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PActivityCancelSignUpReqBean extends BaseClientInfoBean{

	private Long activity_id;
	

	public Long getActivity_id() {
		return activity_id;
	}

	public void setActivity_id(Long activity_id) {
		this.activity_id = activity_id;
	}
}
