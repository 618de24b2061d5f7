package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 向服务器请求配置
 */
public class ServerConfigQueryReqBean extends BaseClientInfoBean {

}
