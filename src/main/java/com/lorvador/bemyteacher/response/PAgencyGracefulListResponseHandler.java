/*
 * Makes the inherited parsing and caching produce a PAgencyGracefulListRespBean, which is then
 * available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PAgencyGracefulListRespBean;

/**
 * 教师_我的_机构_风采列表返回接口响应处理
 */

public class PAgencyGracefulListResponseHandler extends BaseResponseHandler{
    @Override
    public Class<?> getRespClass() {
        return PAgencyGracefulListRespBean.class;
    }
}
