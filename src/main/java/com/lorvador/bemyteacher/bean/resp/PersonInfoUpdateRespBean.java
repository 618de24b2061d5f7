/*
 * Response with no payload of its own; the constructor only delegates to BaseRespBean.
 */
package com.lorvador.bemyteacher.bean.resp;

public class PersonInfoUpdateRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	public PersonInfoUpdateRespBean() {
		super();
	}
}
