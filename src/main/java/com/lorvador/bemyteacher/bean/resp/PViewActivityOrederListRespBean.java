/*
 * Holds a list of PViewActivityOrederListInfoBean assigned by setInfobeans and returned as the
 * untyped entity; unlike the paged responses it has no offset or count.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.PViewActivityOrederListInfoBean;

import java.util.List;

public class PViewActivityOrederListRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;
	private List<PViewActivityOrederListInfoBean> infobeans;
	
	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

	public void setInfobeans(List<PViewActivityOrederListInfoBean> infobeans) {
		this.infobeans = infobeans;
	}

}
