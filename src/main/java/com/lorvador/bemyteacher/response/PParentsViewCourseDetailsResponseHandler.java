/*
 * Makes the inherited JSON parsing and caching produce a PParentsViewCourseDetailsRespBean, which
 * is then available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PParentsViewCourseDetailsRespBean;

/**
 * 我的机构_课程详情返回接口响应处理
 */

public class PParentsViewCourseDetailsResponseHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return PParentsViewCourseDetailsRespBean.class;
    }
}
