package com.lorvador.bemyteacher.bean.resp;

/**
 * 收藏返回，只有 code 和 errorcontext
 */
public class PCollectionInterfaceRespBean extends BaseRespBean {

	private static final long serialVersionUID = 1L;

}
