/*
 * Holds a list of PViewImpressionLabelInfoBean exposed only as the untyped entity from the
 * getBeanEntity override.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PViewImpressionLabelInfoBean;

import java.util.List;

public class PViewImpressionLabelRespBean extends BaseRespBean{

	private static final long serialVersionUID = 1L;
	private List<PViewImpressionLabelInfoBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

}
