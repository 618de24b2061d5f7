/*
 * Holds one uploadtype String beside the BaseClientInfoBean data; it is stored as given, with no
 * check against the listed values.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PGetQiNiuCoadReqBean extends BaseClientInfoBean {
	//文件（即用什么去命名这个文件） 【0 固定电话照：parent, 1 头像：user,】
	private String uploadtype;

	public String getUploadtype() {
		return uploadtype;
	}

	public void setUploadtype(String uploadtype) {
		this.uploadtype = uploadtype;
	}
	
}
