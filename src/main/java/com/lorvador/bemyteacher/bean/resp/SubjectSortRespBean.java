/*
 * Holds a list of OpenCityBean items, set through setInfobeans and returned unchanged as the
 * untyped entity by the getBeanEntity override.
 */
package com.lorvador.bemyteacher.bean.resp;

import com.lorvador.bemyteacher.bean.infobean.OpenCityBean;

import java.util.List;

/**
 * @ClassName: SubjectSortRespBean
 * @Description: 学科分类
 * 
 */

public class SubjectSortRespBean extends BaseRespBean {
	private static final long serialVersionUID = 1L;
	private List<OpenCityBean> infobeans;

	@Override
	public Object getBeanEntity() {
		return this.infobeans;
	}

	public void setInfobeans(List<OpenCityBean> infobeans) {
		this.infobeans = infobeans;
	}

}
