/*
 * Scrolling list response; getBeanEntity returns the PAppScrollListInfoBean list as the payload,
 * or null if never filled.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PAppScrollListInfoBean;

import java.util.List;

/**
 * 滚动列表
 */
public class PAppScrollListRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<PAppScrollListInfoBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return infobeans;
	}
}
