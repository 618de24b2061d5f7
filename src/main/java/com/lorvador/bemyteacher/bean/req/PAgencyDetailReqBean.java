/*
 * Extends BaseClientInfoBean with one eduorg_id, a boxed Long that is null until set.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PAgencyDetailReqBean extends BaseClientInfoBean{
	 
	
	private Long eduorg_id;

	public Long getEduorg_id() {
		return eduorg_id;
	}

	public void setEduorg_id(Long eduorg_id) {
		this.eduorg_id = eduorg_id;
	}
	
	
}
