/*
 * Response to adding an address; the new oua_id is returned both by getBeanEntity and by
 * getOua_id.
 */
package com.lorvador.bemyteacher.bean.resp;

/**
 * 新增地址的返回
 */
public class PAddNewAddressRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	private Long oua_id;

	@Override
	public Object getBeanEntity() {
		return oua_id;
	}

	public Long getOua_id() {
		return oua_id;
	}
 
}
