/*
 * Reply to submitting a teaching evaluation; no added fields.
 */
package com.lorvador.bemyteacher.bean.resp;

/**
 * 提交教学评价的返回 
 */
public class PEvaluateCourseRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	 
}
