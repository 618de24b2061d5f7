/*
 * Reply to cancelling an activity sign-up; adds nothing to BaseRespBean.
 */
package com.lorvador.bemyteacher.bean.resp;

/** 
 * 取消活动报名的返回
 */
public class PActivityCancelSignUpRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	
}
