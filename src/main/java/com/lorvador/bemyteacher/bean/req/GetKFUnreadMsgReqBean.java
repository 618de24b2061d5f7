package com.lorvador.bemyteacher.bean.req;

import com.lorvador.bemyteacher.bean.BaseClientInfoBean;

/**
 * 获取客服未读消息
 */
public class GetKFUnreadMsgReqBean extends BaseClientInfoBean {
}
