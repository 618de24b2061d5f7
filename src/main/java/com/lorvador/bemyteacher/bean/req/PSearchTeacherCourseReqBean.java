package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * Filter request for teacher courses: a keyword, price-band code, address code, sex filter and
 * sold-class-hour band, plus offset/count paging, beside the BaseClientInfoBean data. All filters
 * are Strings stored as given, so the codes listed on each field are conventions this bean does
 * not check.
 */
public class PSearchTeacherCourseReqBean extends BaseClientInfoBean {
	// 名称
	private String keyword;
	// 单次上课费用：包括00:0-50,01:50-100,02:100-150,03:150-200,04:200-300
	private String price;
	// 地址编号
	private String addresscode;
	// 性别：老师的限制，男 或者女,nolimit：无限制（0:限制男老师1:限制女老师2:老师无限制）
	private String sex;
	// 已售出的课时：0-5,5-10,10-20,20-50,50-100,>100
	private String soldclasshour;
	// 页码
	private Long offset;
	// 记录数
	private Long count;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * Returns the band code, not an amount; for example, a lesson costing 120 per session falls in
	 * 100-150, so the client sends 02.
	 */
	public String getPrice() {
		return price;
	}

	public String getAddresscode() {
		return addresscode;
	}

	/**
	 * Stored as a plain String, so either form listed on the field passes through unchanged;
	 * nothing here validates it.
	 */
	public String getSex() {
		return sex;
	}

	/**
	 * Returns the raw range text such as 10-20; the bounds are not parsed into numbers here.
	 */
	public String getSoldclasshour() {
		return soldclasshour;
	}

	public Long getOffset() {
		return offset;
	}

	public Long getCount() {
		return count;
	}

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
