/*
 * Makes the inherited parsing deserialize this response into a PAgencyDetailRespBean, which
 * getRespObject then returns.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PAgencyDetailRespBean;

/**
 * 机构详情页返回接口响应处理
 */

public class PAgencyDetailResponseHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return PAgencyDetailRespBean.class;
    }
}
