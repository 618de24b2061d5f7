/*
 * Declares no fields or methods, so instances carry only what BaseClientInfoBean declares.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PParentsGetServicePhoneReqBean extends BaseClientInfoBean {
	//家长查看客服电话，直接调用基类info参数即可，没包含什么参数
}
