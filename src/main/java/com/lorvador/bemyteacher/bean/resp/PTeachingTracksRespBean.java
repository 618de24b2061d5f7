/*
 * Paged result holding a list of PTeachingTracksInfoBean; the list, offset and count each have
 * their own setter, and the getters return whatever reference was last stored, or null.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PTeachingTracksInfoBean;

import java.util.List;

public class PTeachingTracksRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	private List<PTeachingTracksInfoBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

	public void setInfobeans(List<PTeachingTracksInfoBean> infobeans) {
		this.infobeans = infobeans;
	}

	private Long offset;

	@Override
	public Long getOffset() {
		return offset;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	private Long count;

	@Override
	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}

}
