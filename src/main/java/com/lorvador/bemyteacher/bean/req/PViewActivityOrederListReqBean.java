package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 查看活动订单列表
 */
public class PViewActivityOrederListReqBean extends BaseClientInfoBean {

}
