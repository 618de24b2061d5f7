/*
 * Wraps the pending count bean; a non-matching value passed to setValue throws ClassCastException.
 */
package com.lorvador.bemyteacher.event;

import com.lorvador.bemyteacher.bean.infobean.PPendingCountInfoBean;

/**
 * 待处理数量。
 */
public class PendingCountData extends BaseDataHolder {
	private PPendingCountInfoBean data;

	@Override
	public void setValue(Object value) {
		this.data = (PPendingCountInfoBean) value;
	}

	public PPendingCountInfoBean getData() {
		return data;
	}
}
