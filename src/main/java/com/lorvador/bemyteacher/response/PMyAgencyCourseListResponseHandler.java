/*
 * Makes the inherited parsing and caching produce a PMyAgencyCourseListRespBean, which is then
 * available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PMyAgencyCourseListRespBean;

/**
 * 教师_我的_机构_我的课程列表返回接口响应处理
 */

public class PMyAgencyCourseListResponseHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return PMyAgencyCourseListRespBean.class;
    }
}
