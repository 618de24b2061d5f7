/*
 * Wraps a single PPendingCountInfoBean and returns it as the untyped entity through the
 * getBeanEntity override.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PPendingCountInfoBean;

public class PPendingCountRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private PPendingCountInfoBean infobean;

	@Override
	public Object getBeanEntity() {
		return this.infobean;
	}
}
