/*
 * Holds a single Long, oua_id, beside the BaseClientInfoBean data; getOua_id returns null until
 * setOua_id is called.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PDeleteCommonAddressBean extends BaseClientInfoBean {
	// 家长常用地址编号ID
	private Long oua_id;

	public Long getOua_id() {
		return oua_id;
	}

	public void setOua_id(Long oua_id) {
		this.oua_id = oua_id;
	}
	
	
}
