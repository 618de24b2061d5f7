/*
 * Paged reply for an agency's showcase list, using the same item bean as the evening class reply;
 * the list is the payload and the reply's own offset and count replace the base nulls.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PAgencyGracefulBearingInfoBean;

import java.util.List;

/**
 * 机构风采列表返回
 */
public class PAgencyGracefulListRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	private List<PAgencyGracefulBearingInfoBean> infobeans;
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
