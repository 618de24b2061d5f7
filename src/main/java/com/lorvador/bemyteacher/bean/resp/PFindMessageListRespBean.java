/*
 * Paged message list response. setInfobeans stores the PFindMessageListInfoBean list, which
 * getBeanEntity returns as the payload. The overridden getOffset and getCount report the page's
 * offset and count, set through their setters and null when unset.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PFindMessageListInfoBean;

import java.util.List;

public class PFindMessageListRespBean extends BaseRespBean{
	private static final long serialVersionUID = 1L;
	
	private List<PFindMessageListInfoBean> infobeans;
	private Long offset;
	private Long count; 
	
	@Override
	public Object getBeanEntity() {
		return infobeans;
	}
	public void setInfobeans(List<PFindMessageListInfoBean> infobeans) {
		this.infobeans = infobeans;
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
