/*
 * Makes the inherited JSON parsing and caching produce a PParentsViewTeachingDiaryRespBean, which
 * is then available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PParentsViewTeachingDiaryRespBean;

/**
 *  家长_我的_课程_生涯日志查询
 */
public class PParentsViewTeachingDiaryResponseHandler extends BaseResponseHandler {


    @Override
    public Class<?> getRespClass() {
        return PParentsViewTeachingDiaryRespBean.class;
    }
}
