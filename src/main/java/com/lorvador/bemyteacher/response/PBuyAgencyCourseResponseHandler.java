/*
 * Makes the inherited parsing and caching produce a PBuyAgencyCourseRespBean, which is then
 * available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PBuyAgencyCourseRespBean;

/**
 * 教师_机构购买课程访问返回接口响应处理
 */

public class PBuyAgencyCourseResponseHandler extends BaseResponseHandler{
    @Override
    public Class<?> getRespClass() {
        return PBuyAgencyCourseRespBean.class;
    }
}
