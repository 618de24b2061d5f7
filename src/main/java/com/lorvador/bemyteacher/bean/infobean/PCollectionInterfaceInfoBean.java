/*
 * Carries three request values, becollect_id, collect_type and course_id, as plain mutable
 * properties. Each field is a wrapper or String that starts null and stays null until its setter
 * runs, so readers must expect null for anything never set.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 
 * @ClassName: PCollectionInterfaceInfoBean
 * @Description: 提交给接口的参数的实体类
 */
public class PCollectionInterfaceInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long becollect_id;
	private String collect_type;
	private Long course_id;

	public Long getBecollect_id() {
		return becollect_id;
	}

	public void setBecollect_id(Long becollect_id) {
		this.becollect_id = becollect_id;
	}

	public String getCollect_type() {
		return collect_type;
	}

	public void setCollect_type(String collect_type) {
		this.collect_type = collect_type;
	}

	public Long getCourse_id() {
		return course_id;
	}

	public void setCourse_id(Long course_id) {
		this.course_id = course_id;
	}
}
