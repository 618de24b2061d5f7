/*
 * Response listing open cities; setInfobeans stores the OpenCityBean list, and getBeanEntity
 * returns that same list, the class's only read path.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.OpenCityBean;

import java.util.List;

public class OpenCityRespBean extends BaseRespBean {
	private static final long serialVersionUID = 1L;
	private List<OpenCityBean> infobeans;

	public void setInfobeans(List<OpenCityBean> infobeans) {
		this.infobeans = infobeans;
	}

	@Override
	public Object getBeanEntity() {
		return infobeans;
	}
}
