/*
 * Adds a single demand_id to BaseClientInfoBean; it is a boxed Long, so it is null until set.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 重新招聘
 */
public class PAgainRecruitmentReqBean extends BaseClientInfoBean{
	
	
	
	private Long demand_id;

	
	public Long getDemand_id() {
		return demand_id;
	}



	public void setDemand_id(Long demand_id) {
		this.demand_id = demand_id;
	}


}
