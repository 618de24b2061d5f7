/*
 * Carries one Long demand_id beside the inherited BaseClientInfoBean data; being boxed, it reads
 * as null until its setter runs.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PEndReleaseRecruitmentReqBean extends BaseClientInfoBean {
	// 招聘信息编号ID
		private Long demand_id;

		public Long getDemand_id() {
			return demand_id;
		}

		public void setDemand_id(Long demand_id) {
			this.demand_id = demand_id;
		}
		
}
