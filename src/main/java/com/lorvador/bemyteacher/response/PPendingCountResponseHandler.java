/*
 * Makes the inherited parsing deserialize this response into a PPendingCountRespBean, which
 * getRespObject then returns.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PPendingCountRespBean;

/**
 *
 * 待处理消息数量
 */
public class PPendingCountResponseHandler extends BaseResponseHandler {

    @Override
    public Class<?> getRespClass() {
        return PPendingCountRespBean.class;
    }
}
