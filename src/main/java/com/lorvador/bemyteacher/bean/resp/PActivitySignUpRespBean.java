/*
 * Reply to signing up for an activity; adds nothing to BaseRespBean.
 */
package com.lorvador.bemyteacher.bean.resp;

/**
 * 报名活动的返回
 */
public class PActivitySignUpRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	 
}
