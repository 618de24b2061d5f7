/*
 * Reports BaseRespBean as the response class to BaseResponseHandler and adds nothing else.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 意见反馈返回接口响应处理
 */

public class FeedbackResponseHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return BaseRespBean.class;
    }

}
