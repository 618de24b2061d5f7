/*
 * Query request for a message list that combines a demand id, two text filters and a paging window
 * (offset, count) with the BaseClientInfoBean data. Every field is a boxed or String value, so
 * each one left out reads as null, and no setter checks its range or allowed values.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PFindMessageListReqBean extends BaseClientInfoBean {
	
	//招聘信息编号ID
	private Long demand_id;
	
	//接受性别：【nolimit:不限】【man:限男】【woman:限女】
	private String sex;
	
	//是否联系过：【true:是，false:否】
	private String iscontact;
	
	//（paging字段）页码
	private Long offset;
	
	//（paging字段）页数
	private Long count;

	public Long getDemand_id() {
		return demand_id;
	}

	public void setDemand_id(Long demand_id) {
		this.demand_id = demand_id;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Returned as the raw String; nothing here turns it into a boolean, so text other than true or
	 * false passes through unchanged.
	 */
	public String getIscontact() {
		return iscontact;
	}

	public void setIscontact(String iscontact) {
		this.iscontact = iscontact;
	}

	public Long getOffset() {
		return offset;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}
	
	
	
}
