/*
 * Wraps one job offer detail bean; setValue casts to that type, so a different object throws
 * ClassCastException.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PViewJobOffersDetailInfoBean;

/**
 * 招聘详情。
 */
public class JobOffersDetailData extends BaseDataHolder {
	private PViewJobOffersDetailInfoBean detail;

	@Override
	public void setValue(Object value) {
		this.detail = (PViewJobOffersDetailInfoBean) value;
	}

	public PViewJobOffersDetailInfoBean getDetail() {
		return detail;
	}
}
