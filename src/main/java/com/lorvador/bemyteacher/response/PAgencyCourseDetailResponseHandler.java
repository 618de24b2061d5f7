/*
 * Makes the inherited parsing and caching produce a PAgencyCourseDetailRespBean, which is then
 * available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PAgencyCourseDetailRespBean;

/**
 * 我的机构课程详情返回接口响应处理
 */

public class PAgencyCourseDetailResponseHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return PAgencyCourseDetailRespBean.class;
    }
}
