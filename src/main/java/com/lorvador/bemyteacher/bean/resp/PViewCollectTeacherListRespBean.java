/*
 * Paged reply for the teachers a parent follows: the followed-teacher beans are the payload, and
 * the reply's own offset and count override the base class's null paging accessors.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PViewCollectTeacherListInfoBean;

import java.util.List;

/**
 * 我关注的老师列表返回
 */
public class PViewCollectTeacherListRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	private List<PViewCollectTeacherListInfoBean> infobeans;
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
