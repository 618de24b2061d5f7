/*
 * Makes the inherited parsing and caching produce a PCancelBuyingReminderRespBean, which is then
 * available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PCancelBuyingReminderRespBean;

/**
 * 取消课程购买提醒返回接口响应处理
 */

public class PCancelBuyingReminderResponseHandler extends BaseResponseHandler{
    @Override
    public Class<?> getRespClass() {
        return PCancelBuyingReminderRespBean.class;
    }
}
