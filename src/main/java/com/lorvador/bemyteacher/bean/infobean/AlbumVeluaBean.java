/*
 * Serializable holder for a list of image addresses. Both setter and getter pass the same list
 * reference, so callers' changes show in the bean.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;
import java.util.List;

/**
 * 相册图片地址列表
 */
public class AlbumVeluaBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 图片地址 */
	private List<String> values;

	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}
}
