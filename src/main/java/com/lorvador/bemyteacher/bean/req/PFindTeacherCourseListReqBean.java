/*
 * Search request with five String filters (subject, price, addresscode, sex, soldclasshour) plus
 * offset and count. Each setter stores its argument as is.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 找老师课程列表，请求
 */
public class PFindTeacherCourseListReqBean extends BaseClientInfoBean {

	/** 科目 */
	private String subject;
	/** 价格 */
	private String price;
	/** 地址代码 */
	private String addresscode;
	/** 性别 */
	private String sex;
	/** 已售课时 */
	private String soldclasshour;
	/** 起始位置 */
	private Long offset;
	/** 条数 */
	private Long count;

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * price and soldclasshour are Strings, so they are carried as text with no numeric check.
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	public void setAddresscode(String addresscode) {
		this.addresscode = addresscode;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSoldclasshour(String soldclasshour) {
		this.soldclasshour = soldclasshour;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public void setCount(Long count) {
		this.count = count;
	}
}
