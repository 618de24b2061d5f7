/*
 * Carries the recruitment form of the parent class plus demand_id, and keeps its own
 * serialVersionUID for the added field.
 */
package com.lorvador.bemyteacher.bean.infobean;

/**
 * 修改招聘：发布招聘的各项，加上招聘id
 */
public class PUpdateRecruitmentInfoBean extends PReleaseRecruitmentInfoBean {

	private static final long serialVersionUID = 1L;

	/** 招聘id */
	private Long demand_id;

	public void setDemand_id(Long demand_id) {
		this.demand_id = demand_id;
	}
}
