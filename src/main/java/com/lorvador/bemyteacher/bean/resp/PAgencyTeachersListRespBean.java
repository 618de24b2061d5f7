/*
 * Paged reply for an agency's teacher list: getBeanEntity returns the teacher beans, and offset
 * and count are the reply's own values instead of the nulls BaseRespBean returns.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PAgencyTeachersListInfoBean;

import java.util.List;

/**
 * 机构师资列表返回
 */
public class PAgencyTeachersListRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	private List<PAgencyTeachersListInfoBean> infobeans;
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
