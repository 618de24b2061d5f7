/*
 * Home-page teacher recommendation response; getBeanEntity returns the
 * PAppRecommendedListInfoBean2 list as the payload, or null if unset.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PAppRecommendedListInfoBean2;

import java.util.List;

/**
 * 首页教员推荐列表
 */
public class PAppRecommendedListRespBean extends BaseRespBean {
	private static final long serialVersionUID = 1L;
	private List<PAppRecommendedListInfoBean2> infobeans;

	@Override
	public Object getBeanEntity() {
		return infobeans;
	}
}
