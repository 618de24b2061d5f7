/*
 * Response holding a list of ParentsViewTeachingDiaryBean, given as the untyped entity by
 * getBeanEntity and typed by getInfobeans, with offset and count paging values read through
 * overrides.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.ParentsViewTeachingDiaryBean;

import java.util.List;

 /**
  * 家长查看教学日志
  *
  */
public class PParentsViewTeachingDiaryRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<ParentsViewTeachingDiaryBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

	public void setInfobeans(List<ParentsViewTeachingDiaryBean> infobeans) {
		this.infobeans = infobeans;
	}

	/**
	 * 获取infobeans
	 *
	 * @return the infobeans
	 */
	public List<ParentsViewTeachingDiaryBean> getInfobeans() {
		return infobeans;
	}

	@Override
	public Long getOffset() {
		return offset;
	}

	/**
	 * Declared after its getter, which Java allows; field placement has no effect on behavior.
	 */
	private Long offset;

	@Override
	public Long getCount() {
		return count;
	}

	private Long count;
}
