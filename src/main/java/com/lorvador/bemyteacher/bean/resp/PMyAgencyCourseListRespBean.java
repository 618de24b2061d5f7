/*
 * Paged evening tutoring class list response: getBeanEntity returns the ParentsViewAgencyListBean
 * list, and the overridden getOffset and getCount report the page's offset and count, null when
 * unset.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewAgencyListBean;

import java.util.List;

/**
 * 晚辅班列表返回 
 */
public class PMyAgencyCourseListRespBean extends BaseRespBean {
	private static final long serialVersionUID = 1L;
	private List<ParentsViewAgencyListBean> infobeans;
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
