/*
 * Reply to cancelling an evening class course sign-up; no added fields.
 */
package com.lorvador.bemyteacher.bean.resp;

/**
 * 取消报名晚辅班课程的返回
 */
public class PCancelSignUpAgencyCourseListRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	 
}
