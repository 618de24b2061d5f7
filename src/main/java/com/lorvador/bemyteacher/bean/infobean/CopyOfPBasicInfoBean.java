/*
 * Extends BaseRespBean with a nested ParentBasicInfoBean plus group and token strings. setInfobean
 * keeps the reference it is given, so later changes to that object show through getInfobean.
 */
package com.lorvador.bemyteacher.bean.infobean;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

public class CopyOfPBasicInfoBean extends BaseRespBean{
	private static final long serialVersionUID = 1L;
	private ParentBasicInfoBean infobean;
	public ParentBasicInfoBean getInfobean() {
		return infobean;
	}
	public void setInfobean(ParentBasicInfoBean infobean) {
		this.infobean = infobean;
	}
	private String group;
	private String token;
	public String getGroup() {
		return group;
	}
	public String getToken() {
		return token;
	}
	public void setGroup(String group) {
		this.group = group;
	}
	public void setToken(String token) {
		this.token = token;
	}
}
