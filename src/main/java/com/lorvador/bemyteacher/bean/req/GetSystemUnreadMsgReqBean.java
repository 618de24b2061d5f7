package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 获取系统未读消息
 */
public class GetSystemUnreadMsgReqBean extends BaseClientInfoBean {
}
