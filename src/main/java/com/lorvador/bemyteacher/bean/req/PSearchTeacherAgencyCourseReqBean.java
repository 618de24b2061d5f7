/*
 * Search request for agency courses with a keyword plus the same price, distance, praise,
 * coordinate, address-code and paging fields as PParentsViewAgencyListReqBean, where keyword takes
 * the place of subject. Values are stored exactly as set, and unset fields read as null.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PSearchTeacherAgencyCourseReqBean extends BaseClientInfoBean {

	/**
	 * 名称 模糊查询
	 */
	private String keyword;

	/**
	 * 单次上课费用. 可选，省略查询所有
	 */
	private String price;
	/**
	 * 路程，可选项：01：距离<5km、02：距离5-10km、03: 距离距离>20KM 可选，省略查询所有
	 */
	private String distance;
	/**
	 * 是否含有五星好评**：可选项，YES：含有五星好评TUTOR课程 NO：不含有五星好评TUTOR课程 可选，省略查询所有
	 */
	private String praise;
	/**
	 * **家长位置经度 **
	 */
	private Double longitude;
	/**
	 * **家长位置纬度 **
	 */
	private Double latitude;
	/**
	 * **家长位置地址码 **
	 */
	private String addresscode;

	/**
	 * Paging position; a boxed Long that is null when omitted, with no lower bound enforced here.
	 */
	private Long offset;

	/**
	 * Number of records per page; null when omitted, and neither zero nor negative values are
	 * rejected by this bean.
	 */
	private Long count;

	public String getKeyword() {
		return keyword;
	}

	public String getPrice() {
		return price;
	}

	public String getDistance() {
		return distance;
	}

	public String getPraise() {
		return praise;
	}

	/**
	 * Coordinates are boxed Doubles, so a parent whose location is not sent yields null here
	 * rather than 0.0.
	 */
	public Double getLongitude() {
		return longitude;
	}

	public Double getLatitude() {
		return latitude;
	}

	public String getAddresscode() {
		return addresscode;
	}

	public Long getOffset() {
		return offset;
	}

	public Long getCount() {
		return count;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setPraise(String praise) {
		this.praise = praise;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setAddresscode(String addresscode) {
		this.addresscode = addresscode;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public void setCount(Long count) {
		this.count = count;
	}

}
