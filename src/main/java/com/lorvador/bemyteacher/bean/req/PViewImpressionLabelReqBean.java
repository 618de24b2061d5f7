/*
 * Carries one Long tutorid beside the BaseClientInfoBean data; it reads as null until set.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PViewImpressionLabelReqBean extends BaseClientInfoBean {
	private Long tutorid;

	public Long getTutorid() {
		return tutorid;
	}

	public void setTutorid(Long tutorid) {
		this.tutorid = tutorid;
	}
	
	
}
