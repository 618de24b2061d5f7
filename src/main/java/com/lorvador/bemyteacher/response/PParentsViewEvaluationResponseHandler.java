/*
 * Makes the inherited JSON parsing and caching produce a PParentsViewEvaluationRespBean, which is
 * then available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PParentsViewEvaluationRespBean;

/**
 * 课程评价列表返回接口响应处理_家长视图.
 */

public class PParentsViewEvaluationResponseHandler extends BaseResponseHandler {


    @Override
    public Class<?> getRespClass() {
        return PParentsViewEvaluationRespBean.class;
    }
}
