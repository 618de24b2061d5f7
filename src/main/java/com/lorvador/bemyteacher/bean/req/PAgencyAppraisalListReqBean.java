/*
 * Request bean adding eduorg_id, offset, count and a praise_degree string to BaseClientInfoBean;
 * each of the Long fields stays null unless set.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PAgencyAppraisalListReqBean extends BaseClientInfoBean{

	
	
	private Long  eduorg_id;
	private Long offset;
	private Long count;
	/**
	 * Held as free text. No value is checked here, and it stays null until setPraise_degree is
	 * called.
	 */
	private String praise_degree;
	
	
	
	
	public String getPraise_degree() {
		return praise_degree;
	}

	public void setPraise_degree(String praise_degree) {
		this.praise_degree = praise_degree;
	}

	public Long getEduorg_id() {
		return eduorg_id;
	}

	public Long getOffset() {
		return offset;
	}

	public Long getCount() {
		return count;
	}

	public void setEduorg_id(Long eduorg_id) {
		this.eduorg_id = eduorg_id;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public void setCount(Long count) {
		this.count = count;
	}
	
	
}
