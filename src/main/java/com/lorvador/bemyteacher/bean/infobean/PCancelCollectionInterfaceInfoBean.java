/*
 * Holds the two values that identify a collection entry to cancel: a Long id and a String type.
 * Callers fill it through the setters and read it back through the getters.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 
 * @ClassName: PCancelCollectionInterfaceInfoBean
 * @Description: 提交给接口参数的实体Bean
 */
public class PCancelCollectionInterfaceInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long becollect_id;
	private String collect_type;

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

}
