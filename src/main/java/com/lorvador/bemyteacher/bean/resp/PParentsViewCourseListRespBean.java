/*
 * Holds a list of ParentsViewCourseListBean set by setInfobeans; getBeanEntity returns that same
 * list as an Object, so readers must cast it back.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewCourseListBean;

import java.util.List;

public class PParentsViewCourseListRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<ParentsViewCourseListBean> infobeans;
	
	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

	public void setInfobeans(List<ParentsViewCourseListBean> infobeans) {
		this.infobeans = infobeans;
	}
}
