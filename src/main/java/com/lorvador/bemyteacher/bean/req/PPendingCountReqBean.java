package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 待处理数量,没有请求参数
 */
public class PPendingCountReqBean extends BaseClientInfoBean {

}
