package com.lorvador.bemyteacher.bean.req;

/**
 * 加密返回的外层：data 为加密后的数据，decryptkey 为用 RSA 加密的数据密钥
 */
public class CommenReqBean {

	/** 加密的数据 */
	private String data;
	/** 加密的数据密钥 */
	private String decryptkey;

	public String getData() {
		return data;
	}

	public String getDecryptkey() {
		return decryptkey;
	}
}
