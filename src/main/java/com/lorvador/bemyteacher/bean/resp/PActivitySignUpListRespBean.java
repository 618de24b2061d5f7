/*
 * Paged list of activities already signed up for: getBeanEntity returns the PActivityListInfoBean
 * list, and the overridden getOffset and getCount expose the page's offset and count, null when
 * unset.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PActivityListInfoBean;

import java.util.List;

/**
 * 已报名活动列表
 */
public class PActivitySignUpListRespBean extends BaseRespBean {
	private static final long serialVersionUID = 1L;
	private List<PActivityListInfoBean> infobeans;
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
	public void setOffset(Long offset) {
		this.offset = offset;
	}
	@Override
	public Long getCount() {
		return count;
	}
	public void setCount(Long count) {
		this.count = count;
	}

}
