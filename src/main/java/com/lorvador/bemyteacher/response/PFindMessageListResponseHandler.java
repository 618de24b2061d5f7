/*
 * Makes the inherited parsing deserialize this response into a PFindMessageListRespBean, which
 * getRespObject then returns.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PFindMessageListRespBean;

/**
 * 发现活动活动消息列表
 */

public class PFindMessageListResponseHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return PFindMessageListRespBean.class;
    }
}
