package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 行为统计
 */
public class PBeHaviourCountReqBean extends BaseClientInfoBean {

}
