package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.UpTokenRespBean;

/**
 * 获取七牛上传token返回接口响应处理
 */

public class GetQiNiuTokenResponseHandler extends BaseResponseHandler {
    /**
     * The reply carries the uptoken, so it is parsed into UpTokenRespBean.
     */
    @Override
    public Class<?> getRespClass() {
        return UpTokenRespBean.class;
    }
}
