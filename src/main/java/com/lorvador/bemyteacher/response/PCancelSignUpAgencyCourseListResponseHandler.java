/*
 * Makes the inherited JSON parsing and caching produce a PCancelSignUpAgencyCourseListRespBean,
 * which is then available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PCancelSignUpAgencyCourseListRespBean;

/**
 * 取消课程报名列表返回接口响应处理
 */

public class PCancelSignUpAgencyCourseListResponseHandler extends BaseResponseHandler {

    @Override
    public Class<?> getRespClass() {
        return PCancelSignUpAgencyCourseListRespBean.class;
    }
}
