/*
 * Reply for one activity's details; its single info bean is handed out as the payload through
 * getBeanEntity, with code and error text kept by BaseRespBean.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PActivityListDetailInfoBean;

/**
 * 活动详情返回
 */
public class PActivityListDetailRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	private PActivityListDetailInfoBean infobean;

	@Override
	public Object getBeanEntity() {
		return infobean;
	}
}
