/*
 * Declares no fields, only a serialVersionUID fixing its serialization identity.
 */
package com.lorvador.bemyteacher.bean.infobean;

import java.io.Serializable;

public class MainForgetPassWordInfoBean implements Serializable{

	/** 
	 * 忘记密码Bean
	 */
	private static final long serialVersionUID = 1L;
}
