/*
 * Request adding one content String, with no length limit applied here.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 意见反馈，请求
 */
public class PFeedbackReqBean extends BaseClientInfoBean {

	/** 反馈内容 */
	private String content;

	public void setContent(String content) {
		this.content = content;
	}
}
