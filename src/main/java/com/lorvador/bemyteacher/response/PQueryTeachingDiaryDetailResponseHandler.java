/*
 * Makes the inherited JSON parsing and caching produce a PQueryTeachingDiaryDetailRespBean, which
 * is then available from getRespObject.
 */
package com.lorvador.bemyteacher.response;

import com.lorvador.bemyteacher.bean.resp.PQueryTeachingDiaryDetailRespBean;

/**
 * 教学日志条目详情查询返回接口响应处理
 */

public class PQueryTeachingDiaryDetailResponseHandler extends BaseResponseHandler {
    @Override
    public Class<?> getRespClass() {
        return PQueryTeachingDiaryDetailRespBean.class;
    }
}
