/*
 * Declares no members of its own; it is BaseClientInfoBean under a distinct request type.
 */
package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

public class PAppVideoListReqBean extends BaseClientInfoBean {

}
