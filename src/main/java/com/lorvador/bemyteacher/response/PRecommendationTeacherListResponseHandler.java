/*
 * Makes the inherited JSON parsing and caching produce a PRecommendationTeacherListRespBean, which
 * is then available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PRecommendationTeacherListRespBean;

/**
 * 由课程获取推荐教师列表返回接口响应处理
 */

public class PRecommendationTeacherListResponseHandler extends BaseResponseHandler{
    @Override
    public Class<?> getRespClass() {
        return PRecommendationTeacherListRespBean.class;
    }
}
