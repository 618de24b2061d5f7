package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 修改招聘
 */
public class PUpdateRecruitmentInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 招聘id */
	private Long demand_id;
	/** 标题 */
	private String title;
	/** 年级 */
	private String grade;
	/** 科目 */
	private String teachingsubject;
	/** 授课方式 */
	private String teachingmethod;
	/** 性别要求 */
	private String sex;
	/** 描述 */
	private String description;
	/** 授课地址 */
	private String teach_address;
	/** 地址 */
	private String address;
	/** 经度 */
	private Double longitude;
	/** 纬度 */
	private Double latitude;
	/** 地址代码 */
	private String addresscode;

	public void setDemand_id(Long demand_id) {
		this.demand_id = demand_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setTeachingsubject(String teachingsubject) {
		this.teachingsubject = teachingsubject;
	}

	public void setTeachingmethod(String teachingmethod) {
		this.teachingmethod = teachingmethod;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTeach_address(String teach_address) {
		this.teach_address = teach_address;
	}

	public void setAddress(String address) {
		this.address = address;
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
}
