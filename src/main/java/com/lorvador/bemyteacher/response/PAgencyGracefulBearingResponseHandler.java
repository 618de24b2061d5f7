/*
 * Makes the inherited JSON parsing and caching produce a PAgencyGracefulBearingRespBean, which is
 * then available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PAgencyGracefulBearingRespBean;

/**
 * 教师_我的_机构_查看风采返回接口响应处理
 */

public class PAgencyGracefulBearingResponseHandler extends BaseResponseHandler{
    @Override
    public Class<?> getRespClass() {
        return PAgencyGracefulBearingRespBean.class;
    }
}
