/*
 * Response with no fields of its own; its constructor just calls the BaseRespBean constructor.
 */
package com.lorvador.bemyteacher.bean.resp;

public class VerifyCodeRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

	public VerifyCodeRespBean() {
		super();
	}
}
