/*
 * Reports BaseRespBean as the response class to BaseResponseHandler, adding no other behaviour.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 家长同意结课返回接口响应处理
 */

public class ParentsAgreeOverClassResponseHandler extends BaseResponseHandler {

    @Override
    public Class<?> getRespClass() {
        return BaseRespBean.class;
    }

}
