/*
 * Paged list of PViewTeacherMessageListInfoBean: setInfobeans, setOffset and setCount fill the
 * fields, getInfobeans reads the list typed, and the getBeanEntity, getOffset and getCount
 * overrides report them to BaseRespBean callers.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PViewTeacherMessageListInfoBean;

import java.util.List;

/**
 * 查看教师留言板
 *
 */
public class PViewTeacherMessageListRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<PViewTeacherMessageListInfoBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

	public List<PViewTeacherMessageListInfoBean> getInfobeans() {
		return infobeans;
	}

	public void setInfobeans(List<PViewTeacherMessageListInfoBean> infobeans) {
		this.infobeans = infobeans;
	}

	/**
	 * Boxed Long, so getOffset returns null until setOffset assigns it.
	 */
	private Long offset;
	@Override
	public Long getOffset() {
		return offset;
	}

	private Long count;
	@Override
	public Long getCount() {
		return count;
	}


	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public void setCount(Long count) {
		this.count = count;
	}
}
