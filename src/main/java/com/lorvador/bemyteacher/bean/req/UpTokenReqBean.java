/*
 * Request for an upload token, carrying only the uploadtype string beside the inherited client
 * info.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 请求上传用的token令牌
 */
public class UpTokenReqBean extends BaseClientInfoBean {
	private String uploadtype;

	public String getUploadtype() {
		return uploadtype;
	}

	public void setUploadtype(String uploadtype) {
		this.uploadtype = uploadtype;
	}

}
