/*
 * Makes the inherited JSON parsing and caching produce a PMySignUpAgencyCourseListRespBean, which
 * is then available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PMySignUpAgencyCourseListRespBean;

/**
 * 我的報名返回接口響應處理
 */

public class PMySignUpAgencyCourseListResponseHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return PMySignUpAgencyCourseListRespBean.class;
    }
}
