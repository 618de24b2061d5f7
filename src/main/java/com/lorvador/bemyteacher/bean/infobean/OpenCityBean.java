/*
 * Read-only entry of code, name and super_code. With getters only, the fields can be filled from
 * outside only by reflection or deserialization.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

/**
 * 开放城市/科目字典项
 */
public class OpenCityBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 代码 */
	private String code;
	/** 名称 */
	private String name;
	/** 上级代码 */
	private String super_code;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getSuper_code() {
		return super_code;
	}
}
