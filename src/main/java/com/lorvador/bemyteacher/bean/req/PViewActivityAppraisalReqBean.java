/*
 * Request for one activity's appraisals, filtered by a praise-degree String and paged by offset
 * and count, beside the BaseClientInfoBean data; each field is an object type that reads as null
 * until set.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PViewActivityAppraisalReqBean extends BaseClientInfoBean {
		// 活动ID
		private Long activity_id;
		// 好评度分数
		private String praise_degree;
		// paging b 页码 (不传或者传小于1，则默认第一页数据)
		private Long offset;
		// paging b 页码条数或大小(不传或者小于等于0，则默认10条数据)
		private Long count;

		public Long getActivity_id() {
			return activity_id;
		}

		public void setActivity_id(Long activity_id) {
			this.activity_id = activity_id;
		}

		/**
		 * Kept as a String, so a score is not parsed or range-checked here.
		 */
		public String getPraise_degree() {
			return praise_degree;
		}

		/**
		 * Returns the value exactly as set; the first-page default described on the field is not
		 * applied here, so null or 0 come back unchanged.
		 */
		public Long getOffset() {
			return offset;
		}

		public Long getCount() {
			return count;
		}

		public void setPraise_degree(String praise_degree) {
			this.praise_degree = praise_degree;
		}

		public void setOffset(Long offset) {
			this.offset = offset;
		}

		public void setCount(Long count) {
			this.count = count;
		}
	
}
