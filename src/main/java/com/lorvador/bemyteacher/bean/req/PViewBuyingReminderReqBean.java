/*
 * Declares no members; instances hold only what BaseClientInfoBean declares.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PViewBuyingReminderReqBean extends BaseClientInfoBean {
	
}
