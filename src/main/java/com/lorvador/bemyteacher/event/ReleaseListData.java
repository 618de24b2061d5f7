/*
 * Holds the posted recruitment list from setValue; the cast checks only the List type and accepts
 * null.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PReleaseBean;

import java.util.List;

/**
 * 发布的招聘列表。
 */
public class ReleaseListData extends BaseDataHolder {
	private List<PReleaseBean> data;

	@Override
	public void setValue(Object value) {
		this.data = (List<PReleaseBean>) value;
	}

	public List<PReleaseBean> getData() {
		return data;
	}
}
