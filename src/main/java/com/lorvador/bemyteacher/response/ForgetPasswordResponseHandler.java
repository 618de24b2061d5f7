/*
 * Reports BaseRespBean as the response class to BaseResponseHandler, adding no other behaviour.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 忘记密码（重设密码）返回接口响应处理
 */
public class ForgetPasswordResponseHandler extends BaseResponseHandler {

    @Override
    public Class<?> getRespClass() {
        return BaseRespBean.class;
    }
}
