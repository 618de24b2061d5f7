package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 退出登录
 */
public class MainExitLoginReqBean extends BaseClientInfoBean {
}
