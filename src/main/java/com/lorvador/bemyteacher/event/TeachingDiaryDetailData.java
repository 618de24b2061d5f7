/*
 * Narrows BaseDataHolder's general value to a teaching diary detail bean. setValue casts and
 * stores it, and getData returns it already typed.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PQueryTeachingDiaryDetailInfoBean;

/**
 * 教学日志详情。
 */
public class TeachingDiaryDetailData extends BaseDataHolder {
	private PQueryTeachingDiaryDetailInfoBean data;

	@Override
	public void setValue(Object value) {
		this.data = (PQueryTeachingDiaryDetailInfoBean) value;
	}

	public PQueryTeachingDiaryDetailInfoBean getData() {
		return data;
	}
}
