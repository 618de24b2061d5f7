/*
 * Declares no members; the request holds only what BaseClientInfoBean declares.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PViewJobOffersListReqBean extends BaseClientInfoBean {
	
}
