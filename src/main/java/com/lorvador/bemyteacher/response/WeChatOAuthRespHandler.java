/*
 * Makes the shared parsing yield the generic BaseRespBean, the same type BaseRespHandler produces.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.BaseRespBean;

/**
 * 获取微信OAuth2.0鉴权
 */

public class WeChatOAuthRespHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return BaseRespBean.class;
    }
}
