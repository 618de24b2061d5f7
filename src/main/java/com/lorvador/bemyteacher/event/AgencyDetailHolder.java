/*
 * Holds a single agency detail bean, set through a cast in setValue and returned as an Object by
 * getValue.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PAgencyDetailInfoBean;

public class AgencyDetailHolder extends BaseDataHolder {

	private PAgencyDetailInfoBean agency;

	@Override
	public void setValue(Object value) {
		this.agency = (PAgencyDetailInfoBean) value;
	}

	@Override
	public Object getValue() {

		return agency;
	}
}
