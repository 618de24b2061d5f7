/*
 * Paged reply for the course appraisals of one teacher: getBeanEntity returns the appraisal beans,
 * while offset and count report the page the reply holds rather than the null defaults of
 * BaseRespBean.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PViewTeacherCourseAppraisalInfoBean;

import java.util.List;

/**
 * 老师课程评价列表返回
 */
public class PViewTeacherCourseAppraisalRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	private List<PViewTeacherCourseAppraisalInfoBean> infobeans;
	private Long offset;
	private Long count;

	@Override
	public Object getBeanEntity() {
		return infobeans;
	}
	@Override
	public Long getOffset() {
		return offset;
	}
	@Override
	public Long getCount() {
		return count;
	}
}
